/*
 * Shows the user's test history as a pull-to-refresh list that loads more pages as the user
 * scrolls. Every load goes through the presenter with a page number and a refresh flag. The answer
 * comes back through getHistoryInfoSuccess or getHistoryInfoFail. The shared counter
 * mNextRequestPage is reset to 0 on refresh or subject change, raised on load-more, and rolled
 * back when a load fails. A subject change arrives as an EventBus message and reloads from the
 * first page. Tapping an entry opens the report screen for that entry.
 */
package com.tellelin.eduplus.view.testinghistory;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.TestingHistoryAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.TestingHistory;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.testingreport.DoTestingReportActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TestingHistoryActivity extends XBaseActivity<TestingHistoryPresenter> implements TestingHistoryContract.View,SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = "TAG>TESTHistory";

    @BindView(R.id.m_ry_history)
    RecyclerView m_ry_history;

    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.class_select)
    TextView classSelect;
    @BindView(R.id.img_back)
    ImageView imgBack;

    String subjectID = "21";

    /**
     * Zero-based index of the last page requested. It is raised before each load-more request, so
     * a failure must lower it again or that page would be skipped on retry.
     */
    private int mNextRequestPage = 0;

    TestingHistoryAdapter testingHistoryAdapter;

    /**
     * Lets the anonymous listeners below refer to the activity, since `this` inside them is the
     * listener.
     */
    TestingHistoryActivity me;

    @Override
    public void onInitCircle() {
        super.onInitCircle();

        ButterKnife.bind(this);

        me = this;

        // Registering the same subscriber twice makes EventBus throw, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        //初始化学科
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info",""))){
            // The label joins the stored stage and subject, and only when a subject is stored.
            // Otherwise the layout's text and the default subjectID stay in place.
            classSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info","") + SPUtils.getInstance().getString("sp_subject_now_info",""));
            subjectID = SPUtils.getInstance().getString("sp_subject_id_info","");
        }

        mSwipeLayout.setOnRefreshListener(this);

        // The spinner is shown at once because the first load at the end of this method is a
        // refresh. Its success or failure turns the spinner off.
        mSwipeLayout.setRefreshing(true);

        m_ry_history.setLayoutManager(new LinearLayoutManager(this));
        testingHistoryAdapter = new TestingHistoryAdapter(R.layout.item_testing_history);
        m_ry_history.setAdapter(testingHistoryAdapter);

        testingHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is raised before the request so that getHistoryInfoFail can undo it
                // if the page fails.
                mNextRequestPage++;
                presenter.getHistoryInfo(mNextRequestPage,false);
            }
        });

        testingHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TestingHistory> testingHistories = testingHistoryAdapter.getData();

                //判断是否为章节
                if (!TextUtils.isEmpty(testingHistories.get(position).getIsChapter())){
                    // isChapter is a static field on TestingActivity, so the value persists beyond
                    // this screen. It is only overwritten when the tapped entry has a non-empty
                    // value; otherwise the earlier value stays.
                    TestingActivity.isChapter = testingHistories.get(position).getIsChapter();
                }

                Intent intent = new Intent(me,DoTestingReportActivity.class);
                // The report screen is told which record to show only through this adQuestionId
                // extra.
                intent.putExtra("adQuestionId",testingHistories.get(position).getAdQuestionId());
                startActivity(intent);
            }
        });

        // The adapter shows this layout in the list's parent whenever its data is empty, e.g.
        // after a refresh that returns nothing.
        testingHistoryAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_history.getParent());

        // The first load is a refresh of page 0, so its result replaces the adapter data.
        presenter.getHistoryInfo(mNextRequestPage,true);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_testing_history;
    }


    @Override
    public void onRefresh() {
        //监听刷新
        mNextRequestPage = 0;
        // The counter goes back to 0 so that later load-more requests continue from page 1.
        presenter.getHistoryInfo(mNextRequestPage,true);
    }

    @Override
    public void getHistoryInfoSuccess(boolean isRefresh,List<TestingHistory> data) {

        // A null list counts as an empty page. That is how the no-data case and a refresh that
        // returns nothing end loading.
        int size = data == null ? 0 : data.size();

        testingHistoryAdapter.setEnableLoadMore(true);
        if(isRefresh){
            // A refresh replaces the whole list, so entries from the old subject or the old page
            // set are dropped.
            testingHistoryAdapter.setNewData(data);
            mSwipeLayout.setRefreshing(false);
        }else {
            if (size != 0){
                testingHistoryAdapter.addData(data);
            }
        }

        // 20 matches the fixed limit sent by the model, so a short page means there is nothing
        // more to load. For example, 20 items calls loadMoreComplete and the next scroll asks for
        // page+1. 7 items calls loadMoreEnd(false), which shows the end footer. A final page of
        // exactly 20 costs one more request that returns fewer items.
        if(size < 20){
            testingHistoryAdapter.loadMoreEnd(false);
        }else {
            testingHistoryAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getHistoryInfoFail(List<TestingHistory> data) {
        mSwipeLayout.setRefreshing(false);
        // When page 0 fails, only the spinner stops. The counter is rolled back, and the load-more
        // footer marked failed, only for later pages.
        if (mNextRequestPage > 0) {
            mNextRequestPage--;
            testingHistoryAdapter.loadMoreFail();
        }
    }

    @OnClick({R.id.class_select, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_select:
                // The popup is given the same event type that onGetMessage checks for.
                PopWindowUtil.showPopupWindow(this, classSelect, EventMessageType.SUBJECT_CHANGE_TESTING_HISTORY);

                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage eventMessage) {
        if (eventMessage.getMessage() == EventMessageType.SUBJECT_CHANGE_TESTING_HISTORY){
            // Restarts from page 0. The model reads the subject id from preferences when it builds
            // each request, so the new subject is used.
            mSwipeLayout.setRefreshing(true);
            mNextRequestPage = 0;
            presenter.getHistoryInfo(mNextRequestPage,true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onInitCircle so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this);
    }
}
