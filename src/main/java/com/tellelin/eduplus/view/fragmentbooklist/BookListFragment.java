/*
 * Shows a paged, pull-to-refresh list of books and opens BookBuyInfoActivity for a tapped book.
 * refresh requests page 0 and replaces the list, and loadMore requests the next page and appends
 * it. The presenter answers through getListBookSuccess or getListBookFail, and mNextRequestPage is
 * the cursor all four share. Views are bound in onInitCircle, listeners are set in
 * onListenerCircle and the first load starts in onLazyLoad, while EventBus messages also trigger a
 * refresh.
 */
package com.tellelin.eduplus.view.fragmentbooklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookAdapter;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.login.LoginActivity;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookListFragment extends XBaseFragment<FragmentBookListPresenter> implements FragmentBookListContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Page length the list expects, so a page shorter than this is treated as the last one; the
     * model also asks the server for 30 per page.
     */
    private final int PAGE_SIZE = 30;
    /**
     * Zero-based page cursor: refresh resets it to 0, loadMore raises it, and getListBookFail
     * lowers it again so a retry asks for the same page.
     */
    private int mNextRequestPage = 0;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.tagLayout)
    JasonSlidingTabLayout tagLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    LayoutInflater mInflater;
    BookAdapter bookAdapter;
    private int type = -1;

    String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    String bookOwner;
    String subjectId;

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    private ArrayList<String> mTabEntities = new ArrayList<>();

    /**
     * With no tab entries the tab strip is hidden; otherwise it gets the entries and is reset to
     * the first tab. Either way a listener is installed that refreshes the list when a tab is
     * selected.
     */
    private void setTagLayout() {
        if (mTabEntities == null || mTabEntities.size() == 0) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setTabData(mTabEntities);
            // With the listener detached, resetting to tab 0 cannot reach a refresh through it.
            tagLayout.setOnTabSelectListener(null);
            tagLayout.setCurrentTab(0);
        }
        tagLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                refresh(type, keyword);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    public void search() {
        refresh(type, keyword);
    }


    @Override
    public void onArgumentsHandle(Bundle arguments) {
        super.onArgumentsHandle(arguments);
        // Bundle.getInt returns 0 when the key is absent, so a missing type becomes 0, not -1.
        type = arguments.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_book_list;
    }

    Unbinder unbinder;
    BookListFragment me;

    @Override
    public void onInitCircle() {
        unbinder = ButterKnife.bind(this, getRootView());
        me = this;
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(me))
            EventBus.getDefault().register(me);
        mInflater = LayoutInflater.from(getActivity());
        bookAdapter = new BookAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(bookAdapter);
        mainStage = SP4Obj.getMainStage();
        // Overwrites any value passed earlier through setSubjectId with the stored preference,
        // which defaults to "21".
        subjectId = SPUtils.getInstance().getString("sp_subject_id_info", "21");
    }

    @Override
    public void onListenerCircle() {
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore(type, keyword);
            }
        }, recyclerView);
        // The empty view goes into the RecyclerView's parent, and tapping it retries a refresh.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        bookAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh(type, keyword);
            }
        });
        bookAdapter.setOnItemClickListener(this);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh(type, keyword);
            }
        });
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        setTagLayout();
        // Shows the spinner before the first request; the success or fail callback clears it.
        mSwipeLayout.setRefreshing(true);
        refresh(type, keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields to null, which is why the presenter callbacks below
        // check mSwipeLayout before using it.
        unbinder.unbind();
        EventBus.getDefault().unregister(me);
    }

    @Override
    public void getListBookSuccess(final boolean isRefresh, final List<BookBean> data) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        //更新书本列表
        setData(data, isRefresh);
    }

    /**
     * Example: a refresh returning 30 books replaces the list and calls loadMoreComplete, so
     * reaching the end requests page 1. If that returns 12, they are appended and loadMoreEnd
     * stops further loads. An empty load-more result adds nothing and also ends loading.
     */
    private void setData(List<BookBean> data, boolean isRefresh) {
        int size = data == null ? 0 : data.size();
        bookAdapter.setEnableLoadMore(true);
        if (isRefresh) {
            bookAdapter.setNewData(data);
            if (mSwipeLayout != null) {
                mSwipeLayout.setRefreshing(false);
            }

        } else {
            if (size != 0) {
                bookAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            bookAdapter.loadMoreEnd(false);
        } else {
            bookAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getListBookFail(String err) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        // Undoes loadMore's increment so the next attempt requests the page that failed; a failed
        // refresh leaves the cursor at 0.
        if (mNextRequestPage > 0) {
            mNextRequestPage--;
        }
        bookAdapter.loadMoreFail();
    }

    /**
     * Runs on the main thread, and a purchase change or subject change reloads from page 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getMessage() == EventMessageType.BUY_CHANGE_BookListFragment || eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_FRAGMENTMAIN) {
            refresh(type, keyword);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == bookAdapter) {
            // Users not logged in are sent to LoginActivity instead.
            if (SP4Obj.isLogin()) {
                // A learningOrder of -1 is treated as unusable: a toast is shown and nothing
                // opens.
                if (bookAdapter.getData().get(position).getLearningOrder() != -1) {
                    Intent intent = new Intent(getContext(), BookBuyInfoActivity.class);
                    intent.putExtra("bookId", bookAdapter.getData().get(position).getId());
                    intent.putExtra("learningOrder", bookAdapter.getData().get(position).getLearningOrder());
                    intent.putExtra("bookSubject", bookAdapter.getData().get(position).getSubjectId());
                    startActivity(intent);
                } else {
                    ToastUtils.showShort("此书籍有问题");
                }
            } else {
                startActivity(new Intent(getContext(), LoginActivity.class));
            }
        }
    }

    BaseDataBean.StageListBean mainStage = null;

    /**
     * Resets the cursor and switches load-more off so a scroll cannot ask for a later page while
     * page 0 loads; setData switches it back on. Exceptions, such as from a null view before
     * binding or after unbind, are printed and dropped.
     */
    public void refresh(int type, String keyword) {
        try {
            mSwipeLayout.setRefreshing(true);
            mNextRequestPage = 0;
            bookAdapter.setEnableLoadMore(false);
            presenter.getListBook(type, keyword, bookOwner, mNextRequestPage, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadMore(int type, String keyword) {
        mNextRequestPage++;
        presenter.getListBook(type, keyword, bookOwner, mNextRequestPage, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        LogUtils.d(isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
    }

    private boolean isUpdateStage(BaseDataBean.StageListBean mainStage, BaseDataBean.StageListBean stageListBean) {
        LogUtils.d(mainStage, stageListBean);
        if (mainStage == null && stageListBean == null) {
            return false;
        } else if (mainStage == null) {
            this.mainStage = stageListBean;
            return true;
        } else if (stageListBean == null) {
            this.mainStage = mainStage;
            return true;
        } else if (mainStage.getStageId() != stageListBean.getStageId() || mainStage.getStageNo() != stageListBean.getStageNo()) {//如果发生改变
            this.mainStage = stageListBean;
            return true;
        } else {
            return false;
        }
    }
}
