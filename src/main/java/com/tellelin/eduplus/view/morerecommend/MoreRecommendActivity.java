/*
 * Shows a paged, pull-to-refresh list of books, either recommendations or search results for a
 * keyword from the launching intent. The activity keeps the next page index and asks the presenter
 * for that page. The presenter answers through getListBookSuccess or getListBookFail, and those
 * decide whether the adapter replaces or appends rows and whether more pages may load. Tapping a
 * row opens the book's purchase screen, and returning to the activity reloads the list when the
 * stored main stage's learning order has changed.
 */
package com.tellelin.eduplus.view.morerecommend;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookAdapter;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class MoreRecommendActivity extends XBaseActivity<MoreRecommendPresenter> implements MoreRecommendContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;


    BookAdapter bookAdapter;
    /**
     * Matches the limit of 30 the model sends, so a page shorter than this means the server has no
     * more rows.
     */
    private final int PAGE_SIZE = 30;
    /**
     * Zero-based page index of the most recent request, raised by loadMore and rolled back on
     * failure.
     */
    private int mNextRequestPage = 0;

    /**
     * Kept at -1 here, which makes the model leave bookType out of the query.
     */
    private int type = -1;
    String keyword = "";
    String subjectId="";
    String bookOwner;
    int isRecommend=-1;
    /**
     * Learning order of the stored main stage when the list was first set up, compared in onResume
     * to spot a stage change.
     */
    int currentLearningOrder=-1;


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void search() {
        refresh();
    }


    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // May be null when the extra is absent; TextUtils.isEmpty treats null as empty, so the
        // title falls back to "Recommended for you".
        keyword = intent.getStringExtra("keyword");
        isRecommend=intent.getIntExtra("isRecommend",-1);
        subjectId= SPUtils.getInstance().getString("sp_subject_id_info","");

    }

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        if (TextUtils.isEmpty(keyword)) {
            toolbar.setTitle("为您推荐");
        } else {

            toolbar.setTitle("搜索结果");
        }
        bookAdapter = new BookAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bookAdapter);

        // The first load is sent with isRefresh false, so page 0 is appended to the still empty
        // adapter rather than replacing it.
        presenter.getListBook(type,keyword,subjectId,bookOwner,isRecommend, mNextRequestPage, false);

        BaseDataBean.StageListBean stageListBean= SP4Obj.getMainStage();
        if (stageListBean!=null){
            currentLearningOrder=stageListBean.getLearningOrder();
        }else {
            currentLearningOrder=-1;
        }

        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreRecommendActivity.this.finish();
            }
        });
    }

    @Override
    public void onListenerCircle() {

        initAdapterListener();
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void getListBookSuccess(boolean isRefresh, List<BookBean> data) {
        setData(data, isRefresh);

    }

    private void setData(List<BookBean> bookList, boolean isRefresh) {
        // A null list counts as zero rows, so it ends paging instead of failing.
        int size = bookList == null ? 0 : bookList.size();
        // Turns load-more back on after refresh switched it off.
        bookAdapter.setEnableLoadMore(true);
        if (isRefresh) {
            bookAdapter.setNewData(bookList);
            mSwipeLayout.setRefreshing(false);
        } else {
            if (size != 0) {
                bookAdapter.addData(bookList);
            }
        }
        // Example: a page of 12 rows is below 30, so loading ends. A full page of 30 marks loading
        // complete, and scrolling to the end calls loadMore for the next page.
        if (size < PAGE_SIZE) {
            bookAdapter.loadMoreEnd(false);
        } else {
            bookAdapter.loadMoreComplete();
        }

    }

    @Override
    public void getListBookFail(String message) {
        // Undoes the increment from loadMore so the next attempt asks for the same page again, and
        // never goes below page 0.
        if (mNextRequestPage > 0) {
            mNextRequestPage--;
        }
        mSwipeLayout.setRefreshing(false);
        bookAdapter.loadMoreFail();

    }

    private void initAdapterListener() {
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);



        // The empty view is attached to the RecyclerView's parent, and tapping it retries from
        // page 0.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        bookAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        bookAdapter.setOnItemClickListener(this);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == bookAdapter) {
            Intent intent = new Intent(this, BookBuyInfoActivity.class);
            // Uses the position within the adapter's data list, so the tapped row's book id and
            // learning order go to the next screen as extras.
            intent.putExtra("bookId", bookAdapter.getData().get(position).getId());
            intent.putExtra("learningOrder",bookAdapter.getData().get(position).getLearningOrder());
            startActivity(intent);
        }
    }

    public void refresh() {
        mSwipeLayout.setRefreshing(true);
        mNextRequestPage = 0;

        // Switched off so a scroll-triggered loadMore cannot race the page-0 reload; setData
        // switches it back on.
        bookAdapter.setEnableLoadMore(false);

        presenter.getListBook(type,keyword,subjectId,bookOwner,isRecommend, mNextRequestPage, true);
    }


    public void loadMore() {
        // Incremented before the request is sent; getListBookFail decrements it if the request
        // fails.
        mNextRequestPage++;
        presenter.getListBook(type,keyword,subjectId,bookOwner,isRecommend, mNextRequestPage, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaseDataBean.StageListBean firstWontBuyData= SP4Obj.getMainStage();
        if (firstWontBuyData!=null){
            // Only reloads when a main stage is stored and its learning order differs from the
            // value saved in onInitCircle.
            if (firstWontBuyData.getLearningOrder()!=currentLearningOrder){
                refresh();
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_more_recommend;
    }
}
