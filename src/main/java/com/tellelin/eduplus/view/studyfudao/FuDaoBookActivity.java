/*
 * Shows a paged, pull-to-refresh list of books and opens a book's purchase-info screen when it is
 * tapped. The presenter loads pages using a page counter kept here. A refresh resets the counter
 * to 0 and replaces the list, while a load-more asks for the next page and appends it. Results
 * come back through getListBookSuccess or getListBookFail, and setData uses the page size to
 * decide whether more pages may exist. The server is asked for 30 books per page, which must match
 * PAGE_SIZE for the end-of-list check to work.
 */
package com.tellelin.eduplus.view.studyfudao;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookAdapter;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class FuDaoBookActivity extends XBaseActivity<FuDaoBookPresenter> implements FuDaoBookContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_ry_history)
    RecyclerView recyclerView;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.fudaoshelf)
    TextView fudaoshelf;
    private static final String TAG = "TAG>FuDaoBookShelf";
    /**
     * Default subject id. onInitCircle replaces it with the stored subject id only when a
     * current-subject entry is saved. The model reads that same stored id itself when it builds
     * requests.
     */
    String subjectID = "21";

    /**
     * Holds this activity so the anonymous listeners can build intents.
     */
    FuDaoBookActivity me;
    BookAdapter bookAdapter;


    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me = this;

        String selectStr = SPUtils.getInstance().getString("sp_subject_now_info", "");
        if (!TextUtils.isEmpty(selectStr)) {
            //有值，更新
            subjectID = SPUtils.getInstance().getString("sp_subject_id_info", "");
        }

        mSwipeLayout.setOnRefreshListener(this);
        // Shows the spinner at the start because the first page is requested at the end of this
        // method.
        mSwipeLayout.setRefreshing(true);
        bookAdapter = new BookAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(bookAdapter);
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the page after the last one loaded. The counter itself moves forward
                // only when that page arrives, in setData.
                presenter.getListBook(1,"","",mNextRequestPage + 1,false);
            }
        }, recyclerView);
        // The empty view is attached to the list's parent, and tapping it runs a full refresh.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        bookAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        bookAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Users who are not logged in are sent to the login screen instead. A
                // learningOrder of -1 marks a book that can't be opened, so only a short toast is
                // shown.
                if (SP4Obj.isLogin()) {
                    if (bookAdapter.getData().get(position).getLearningOrder() != -1) {
                        Intent intent = new Intent(me, BookBuyInfoActivity.class);
                        intent.putExtra("bookId", bookAdapter.getData().get(position).getId());
                        intent.putExtra("learningOrder", bookAdapter.getData().get(position).getLearningOrder());
                        intent.putExtra("bookSubject", bookAdapter.getData().get(position).getSubjectId());
                        startActivity(intent);
                    } else {
                        ToastUtils.showShort("此书籍有问题");
                    }
                } else {
                    startActivity(new Intent(me, LoginActivity.class));
                }
            }
        });
        // First load: page 0, requested as a refresh so the result replaces the adapter data.
        presenter.getListBook(1,"","",mNextRequestPage,true);
    }

    public void refresh() {
        mSwipeLayout.setRefreshing(true);
        // Load-more is switched off during a refresh so a page request can't run against the
        // reset. setData switches it back on when the result arrives.
        bookAdapter.setEnableLoadMore(false);
        mNextRequestPage = 0;
        presenter.getListBook(1,"","",mNextRequestPage,true);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void getListBookSuccess(boolean isRefresh, List<BookBean> bookBeanList) {
        // Null check because the binding's unbind clears mSwipeLayout, and a response may arrive
        // after that.
        if (mSwipeLayout!=null) {
            mSwipeLayout.setRefreshing(false);
        }
        setData(bookBeanList,isRefresh);
    }
    /**
     * A null list counts as size 0. A refresh replaces the data, while a load-more bumps the page
     * counter and appends non-empty results. A page shorter than PAGE_SIZE ends paging. For
     * example, 30 items calls loadMoreComplete so another page can be requested, while 12 or 0
     * items calls loadMoreEnd.
     */
    private void setData(List<BookBean> bookBeanList,boolean isRefresh) {
        int size = bookBeanList == null ? 0 : bookBeanList.size();
        bookAdapter.setEnableLoadMore(true);
        if (isRefresh) {
            bookAdapter.setNewData(bookBeanList);
            mSwipeLayout.setRefreshing(false);
        } else {
            // The counter moves forward even on an empty page, so it stays equal to the page
            // number just requested (0, then 1, then 2).
            mNextRequestPage += 1;
            if (size != 0) {
                bookAdapter.addData(bookBeanList);
            }
        }
        if (size < PAGE_SIZE) {
            bookAdapter.loadMoreEnd(false);
        } else {
            bookAdapter.loadMoreComplete();
        }
    }
    /**
     * Number of the page most recently loaded. It starts at 0, and refresh sets it back to 0.
     */
    private int mNextRequestPage = 0;
    private final int PAGE_SIZE = 30;


    @Override
    public void getListBookFail(String msg) {
        if (mSwipeLayout!=null) {
            mSwipeLayout.setRefreshing(false);
        }
        // Marks the load-more as failed so the adapter lets the user retry that page.
        bookAdapter.loadMoreFail();
    }

    @OnClick({R.id.img_back, R.id.fudaoshelf, R.id.class_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.fudaoshelf:
                Intent intent = new Intent(me, BookshelfActivity.class);
                // The tagSource extra tells the bookshelf screen it was opened from this list.
                intent.putExtra("tagSource", "fudao");
                startActivity(intent);
                break;
            // The class selector only logs the tap.
            case R.id.class_select:
                Log.e(TAG, "onViewClicked::");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkGo requests tagged with this activity so their callbacks don't reach a
        // finished screen.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_study_fudaobook;
    }
}
