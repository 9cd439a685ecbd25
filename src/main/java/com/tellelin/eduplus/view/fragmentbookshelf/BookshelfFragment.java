/*
 * Shows the student's bookshelf as a paged, pull-to-refresh list filtered by a subject tab bar. On
 * lazy load it rebuilds the subject tabs from stored preferences for the current main stage, picks
 * a subject and, if the user is logged in, calls refresh. refresh and loadMore send page numbers
 * through BookshelfPresenter, whose callbacks either replace or append adapter data or roll back
 * the page counter. The fields subjectId and mNextRequestPage hold the filter and paging state
 * that every request reads. Tapping a book opens either an exam list or a reader, depending on its
 * type.
 */
package com.tellelin.eduplus.view.fragmentbookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookshelfAdapter;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.BookShelfBean;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.bookexamlist.BookExamListActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.readbook.ReadBookActivity;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookshelfFragment extends XBaseFragment<BookshelfPresenter> implements BookshelfContract.View, BaseQuickAdapter.OnItemClickListener {

    BookshelfAdapter bookAdapter;
    String keyword;
    LayoutInflater mInflater;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tagLayout)
    JasonSlidingTabLayout tagLayout;
    Unbinder unbinder;
    /**
     * Expected page size; a response with fewer items is treated as the last page.
     */
    private final int PAGE_SIZE = 30;
    /**
     * Zero-based page index of the latest request. refresh resets it, loadMore increments it, and
     * the failure callbacks decrement it.
     */
    private int mNextRequestPage = 0;
    /**
     * Main stage seen at the last lazy load. It is compared with the stored one to detect a stage
     * change, and it filters the subject tabs.
     */
    BaseDataBean.StageListBean mainStage = null;
    /**
     * Book type, overwritten from the fragment arguments; the model sends it only when it is not
     * -1.
     */
    private int type = -1;
    /**
     * Subject filter for every request. -1 matches the all-subjects tab, and in the model it falls
     * back to a stored default subject.
     */
    long subjectId = -1;
    /**
     * Subjects shown as tabs, in the same order as mTabEntities, so a tab position maps directly
     * to a subject id.
     */
    List<BaseDataBean.SubjectListBean> currentsubjectList = new ArrayList<>();
    private ArrayList<String> mTabEntities = new ArrayList<>();
    private final int requestCode = 101;
    int currentLearningOrder = -1;

    public BookshelfFragment() {
    }

    public void setKeyword(String mKeyword) {
        this.keyword = mKeyword;
    }

    public void search() {
        refresh();
    }

    /**
     * @param bundle 从bundle中得到type
     */
    @Override
    public void onArgumentsHandle(Bundle bundle) {
        super.onArgumentsHandle(bundle);
        type = bundle.getInt("type");
    }

    @Override
    public void onInitCircle() {
        // Registration is guarded because EventBus rejects registering the same subscriber twice;
        // onDestroyView undoes it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, getRootView());
        mInflater = LayoutInflater.from(getActivity());
        bookAdapter = new BookshelfAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(bookAdapter);
        // Snapshot of the main stage taken once the views exist; onLazyLoad compares later stored
        // values against it.
        mainStage = SP4Obj.getMainStage();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bookshelf;
    }

    @Override
    public void onListenerCircle() {
        // The empty view doubles as a retry button that triggers a refresh.
        bookAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        bookAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        bookAdapter.setOnItemClickListener(this);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        bookAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, recyclerView);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        BaseDataBean.StageListBean newMainStage = SP4Obj.getMainStage();
        // isUpdateStage must run before getCurrentSubjectList because it replaces mainStage, which
        // the subject filtering reads.
        boolean isUpdate = isUpdateStage(mainStage, newMainStage);
        currentsubjectList = getCurrentSubjectList();
        // After a stage change the old tab index may point at a different subject, so selection
        // resets to the first tab; otherwise the current tab is kept.
        if (isUpdate) {
            //主阶段已经更新
            setTagLayout(0);
        } else {
            setTagLayout(tagLayout.getCurrentTab());
        }
        // Without a login the list is not requested and the login screen opens instead.
        if (SP4Obj.isLogin()) {
            refresh();
        } else {
            startActivity(new Intent(getContext(), LoginActivity.class));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter == bookAdapter) {
            BookShelfBean bookShelfBean = ((BookshelfAdapter) adapter).getData().get(position);
            LogUtils.d("bookShelfBean",bookShelfBean);
            String bookId = bookShelfBean.getBookId();
            int isQuestionBook = bookShelfBean.getIsQuestionBook();
            int learningOrder = bookShelfBean.getLearningOrder();
            String bookName = bookShelfBean.getBookName();
            // Tapping a book also overwrites the subject filter, so later refresh and loadMore
            // calls use this book's subject.
            subjectId = Long.parseLong(bookShelfBean.getSubjectId());
            LogUtils.d("subjectId", subjectId);
            // isQuestionBook 1 opens the exam list with the book's details as extras; 0 opens the
            // reader; any other value does nothing.
            if (isQuestionBook == 1) {
                //是题卡
                Intent intent = new Intent(getContext(), BookExamListActivity.class);
                intent.putExtra("isQuestionBook", isQuestionBook);
                intent.putExtra("bookName", bookName);
                intent.putExtra("learningOrder", learningOrder);
                intent.putExtra("subjectId", subjectId + "");
                intent.putExtra("bookId", bookId);
                startActivity(intent);
            } else if (isQuestionBook == 0) {
                //是普通教材
                Intent intent = new Intent(getContext(), ReadBookActivity.class);
                intent.putExtra("book", bookShelfBean);
                // Started for a result with request code 101.
                startActivityForResult(intent,requestCode);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments created with type 1 reload on every resume, in addition to lazy loading.
        if (type == 1) {
            refresh();
        }
    }

    public void refresh() {
        mSwipeLayout.setRefreshing(true);
        mNextRequestPage = 0;
        // Load-more is disabled during a refresh so a page request can't interleave with it;
        // setData turns it back on.
        bookAdapter.setEnableLoadMore(false);
        // The third argument is the subject filter, and learning order is passed as 0; the model
        // takes the learning order from the stored main stage.
        presenter.getBookShelfList(type, keyword, subjectId, 0, mNextRequestPage, true);
    }

    public void loadMore() {
        // The page advances before the request. If the request fails, the failure callbacks step
        // it back so a retry asks for the same page.
        mNextRequestPage++;
        presenter.getBookShelfList(type, keyword, subjectId, 0, mNextRequestPage, false);
    }

    /**
     * Fills the tab bar from mTabEntities and selects currentTab, after first resetting subjectId
     * to -1. With no tabs the bar is hidden and the filter stays -1.
     */
    private void setTagLayout(int currentTab) {
        //动态设置tagLayout
        subjectId = -1;
        if (mTabEntities == null || mTabEntities.size() == 0) {
            tagLayout.setVisibility(View.GONE);
            return;
        }
        tagLayout.setTabData(mTabEntities);
        tagLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab switches the subject filter and reloads from page 0.
                subjectId = currentsubjectList.get(position).getSubjectId();
                refresh();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //选中的tab超出范围时回到第一个
        if (mTabEntities.size() <= currentTab)
            currentTab = 0;
        // An out-of-range index was reset to 0 above. For example, with 3 tabs and currentTab 5,
        // the first tab is selected and its subject id becomes the filter.
        tagLayout.setCurrentTab(currentTab);
        subjectId = currentsubjectList.get(currentTab).getSubjectId();
    }

    @Override
    public void onBeforeCreateCircle() {
        super.onBeforeCreateCircle();

    }

    /**
     * Builds the tabs for the current main stage: an all-subjects entry with id -1, then stored
     * subjects and reading subjects, keeping only those whose learning order matches the stage. It
     * fills mTabEntities as a side effect and returns the matching subjects in the same order.
     */
    private List<BaseDataBean.SubjectListBean> getCurrentSubjectList() {
        List<BaseDataBean.SubjectListBean> allSubjects = new ArrayList<>();
        List<BaseDataBean.SubjectListBean> stageSubjects = new ArrayList<>();
        List<BaseDataBean.SubjectListBean> readingSubjectList = SP4Obj.getReadingSubjectList();

        List<BaseDataBean.SubjectListBean> oldSubjectList = SP4Obj.getSubjectList();
        // The all-subjects entry carries the stage's learning order, so it passes the filter below
        // whenever a main stage exists.
        BaseDataBean.SubjectListBean subjectListBean = new BaseDataBean.SubjectListBean();
        subjectListBean.setSubjectId(-1);
        subjectListBean.setSubjectName("全部");
        if (mainStage == null) {
            subjectListBean.setLearningOrder(-1);
        } else
            subjectListBean.setLearningOrder(mainStage.getLearningOrder());
        allSubjects.add(subjectListBean);
        if (oldSubjectList != null && oldSubjectList.size() != 0)
            allSubjects.addAll(oldSubjectList);
        if (readingSubjectList != null && readingSubjectList.size() > 0)
            allSubjects.addAll(readingSubjectList);
        // Cleared before refilling so tabs from a previous stage don't linger.
        mTabEntities.clear();
        // With no main stage nothing is added, leaving no tabs, so setTagLayout hides the bar.
        if (mainStage != null && allSubjects.size() != 0) {
            for (BaseDataBean.SubjectListBean bean : allSubjects) {
                if (bean.getLearningOrder() != mainStage.getLearningOrder())
                    continue;
                //这两个阶段下不显示这两个科目
                if (mainStage.getStageId() == 528571092298629120L || mainStage.getStageId() == 528571092298629121L) {
                    // For two specific stage ids, two specific subject ids are left out of the
                    // tabs.
                    if (bean.getSubjectId() == 528618955984601088L || bean.getSubjectId() == 528618955984601089L) {
                        continue;
                    }
                }
                stageSubjects.add(bean);
                mTabEntities.add(bean.getSubjectName());
            }
            currentLearningOrder = mainStage.getLearningOrder();
        } else {
            currentLearningOrder = -1;
        }
        return stageSubjects;
    }

    //接收切换科目的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        // Only subject-change messages trigger a reload; they arrive on the main thread, so the
        // views can be touched.
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_BookshelfActivity) {
            Log.e("", "onGetMessage::" + eventMessage.getBody().toString());
            refresh();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bindings and the event subscription are released with the view, matching the setup
        // in onInitCircle.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getBookShelfListSuccess(boolean isRefresh, List<BookShelfBean> data) {
        // The swipe layout may already be unbound when a late response arrives, hence the null
        // check.
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        setData(data, isRefresh);
    }

    @Override
    public void getBookShelfListFail(String msg) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        // Rolls back the increment from loadMore so the next attempt repeats the failed page; the
        // page never goes below zero.
        if (mNextRequestPage > 0) {
            mNextRequestPage--;
        }
        bookAdapter.loadMoreFail();
    }

    @Override
    public void getBookShelfListError(String errMsg) {
        if (mSwipeLayout != null) {
            mSwipeLayout.setRefreshing(false);
        }
        if (mNextRequestPage > 0) {
            mNextRequestPage--;
        }
        bookAdapter.loadMoreFail();
    }

    private void setData(List<BookShelfBean> data, boolean isRefresh) {
        // A null list counts as zero items.
        int size = null == data ? 0 : data.size();
        bookAdapter.setEnableLoadMore(true);
        if (isRefresh) {
            // A refresh replaces the list; a non-refresh page is appended only when it has items.
            bookAdapter.setNewData(data);
            if (mSwipeLayout != null) {
                mSwipeLayout.setRefreshing(false);
            }
        } else if (size != 0) {
            bookAdapter.addData(data);
        }
        // A short page ends paging. For example, 12 items (fewer than 30) calls loadMoreEnd, while
        // exactly 30 allows another load-more request.
        if (size < PAGE_SIZE) {
            bookAdapter.loadMoreEnd(false);
        } else {
            bookAdapter.loadMoreComplete();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (!isVisibleToUser) {
            // Force-load is set whenever the fragment is hidden, before the superclass handles the
            // hint.
            setForceLoad(true);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is treated like becoming invisible, so the same force-load flag is set.
        setUserVisibleHint(false);
    }

    /**
     * 判断阶段是否更新
     */
    private boolean isUpdateStage(BaseDataBean.StageListBean oldStage, BaseDataBean.StageListBean newStage) {
        // Returns true when the stage appeared, disappeared or changed id, and sets mainStage to
        // whichever stage is non-null. Two nulls or the same id mean no change.
        if (oldStage == null && newStage == null) {
            return false;
        }
        if (oldStage == null) {
            mainStage = newStage;
            return true;
        }
        if (newStage == null) {
            // If the stored stage disappears, the previous stage stays as mainStage, so subjects
            // are still filtered by it.
            mainStage = oldStage;
            return true;
        }
        if (oldStage.getStageId() != newStage.getStageId()) {
            mainStage = newStage;
            return true;
        }
        return false;
    }
}
