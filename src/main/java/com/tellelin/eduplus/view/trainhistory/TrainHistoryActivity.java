/*
 * Shows the student's training history as a paged list with pull-to-refresh, load-more and
 * tap-through to a report. The activity asks TrainHistoryPresenter for a page, and the presenter
 * answers through getHistoryInfoSuccess or getHistoryInfoFail, which decide whether to replace or
 * append rows and whether more pages remain. mNextRequestPage is the only paging state, and
 * refresh, load-more, the failure rollback and subject-change events from EventBus all share it.
 * Views are bound and the adapter is built in onInitCircle before the first request goes out at
 * its end.
 */
package com.tellelin.eduplus.view.trainhistory;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.TrainHistoryAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.TrainHistory;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.trainreport.TrainReportActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TrainHistoryActivity extends XBaseActivity<TrainHistoryPresenter> implements TrainHistoryContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_ry_history)
    RecyclerView m_ry_history;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.class_select)
    TextView classSelect;
    @BindView(R.id.img_back)
    ImageView imgBack;
    TrainHistoryAdapter trainHistoryAdapter;
    /**
     * Zero-based index of the last page requested. Refresh resets it to 0, each load-more raises
     * it by one, and a failed request lowers it again.
     */
    private int mNextRequestPage = 0;
    String subjectID = "21";
    TrainHistoryActivity me;
    private static final String TAG = "TAG>TrainHistory";

    @Override
    public int layoutId() {
        return R.layout.activity_testing_history;
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me=this;
        // EventBus rejects a second registration of the same subscriber, so registration is
        // guarded; onDestroy undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When a subject was chosen earlier, the header shows the stored stage text followed by
        // the subject text; otherwise classSelect is left unchanged.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", ""))) {
            classSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
            subjectID = SPUtils.getInstance().getString("sp_subject_id_info", "");
        }
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner is shown at once because the first page is requested as a refresh at the end
        // of this method, and the success or failure callback hides it.
        mSwipeLayout.setRefreshing(true);
        m_ry_history.setLayoutManager(new LinearLayoutManager(this));
        trainHistoryAdapter=new TrainHistoryAdapter(R.layout.item_testing_history);
        m_ry_history.setAdapter(trainHistoryAdapter);
        trainHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Each scroll to the end asks for the next page as an append: after page 0, the
                // next call requests page 1 with isRefresh false.
                mNextRequestPage=mNextRequestPage+1;
                presenter.getHistoryInfo(mNextRequestPage,false);
            }
        });
        trainHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TrainHistory>  cc=trainHistoryAdapter.getData();
                Intent intent=new Intent(me, TrainReportActivity.class);
                // position indexes the adapter's current data list, so the report that opens
                // belongs to the row tapped; its id travels under the key autogenicDrillPaperId.
                intent.putExtra("autogenicDrillPaperId",cc.get(position).getApId());
                startActivity(intent);
            }
        });
        // The empty layout is attached to the RecyclerView's parent so BaseQuickAdapter can show
        // it while the list has no rows.
        trainHistoryAdapter.setEmptyView(R.layout.empty_view, ((ViewGroup) m_ry_history.getParent()));
        presenter.getHistoryInfo(mNextRequestPage,true);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 0 and replaces the whole list.
        mNextRequestPage=0;
        presenter.getHistoryInfo(mNextRequestPage,true);
    }

    @Override
    public void getHistoryInfoSuccess(boolean isRefresh, List<TrainHistory> trainHistories) {
        // A null list counts as zero rows, so a null page ends paging rather than being indexed.
        int size = trainHistories == null ? 0 : trainHistories.size();
        trainHistoryAdapter.setEnableLoadMore(true);
        // A refresh replaces all rows. An append adds rows only when the page had any, so an empty
        // later page leaves the list as it is.
        if (isRefresh) {
            trainHistoryAdapter.setNewData(trainHistories);
            mSwipeLayout.setRefreshing(false);
        } else if (size != 0) {
            trainHistoryAdapter.addData(trainHistories);
        }
        // The model asks for 10 rows per page, so fewer than 10 means this was the last page. A
        // page of 4 ends load-more, while a full page of 10 lets the next scroll fetch another.
        // loadMoreEnd(false) keeps the end-of-list footer visible.
        if (size < 10) {
            trainHistoryAdapter.loadMoreEnd(false);
        } else {
            trainHistoryAdapter.loadMoreComplete();
        }
    }

    @Override
    public void getHistoryInfoFail(List<TrainHistory> trainHistories) {
        mSwipeLayout.setRefreshing(false);
        // Rolls back the counter that load-more raised, so the next attempt asks for the same page
        // again. At 0 it stays at 0, because a failed refresh never raised it.
        if (mNextRequestPage > 0) {
            mNextRequestPage = mNextRequestPage - 1;
        }
        trainHistoryAdapter.loadMoreFail();
    }

    @OnClick({R.id.class_select, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.class_select:
                // Opens the subject picker anchored to the header, tagged with
                // SUBJECT_CHANGE_Train_HISTORY, the same message type that onGetMessage reacts to.
                PopWindowUtil.showPopupWindow(TrainHistoryActivity.this, classSelect, EventMessageType.SUBJECT_CHANGE_Train_HISTORY);
                Log.e(TAG,"onViewClicked::");
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Runs on the main thread because it touches views. A subject change resets paging and
        // reloads page 0 as a refresh; the model reads the stored subject id when it builds that
        // request.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_Train_HISTORY) {
            mSwipeLayout.setRefreshing(true);
            mNextRequestPage=0;
            presenter.getHistoryInfo(mNextRequestPage,true);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus keeps no reference to the destroyed activity and delivers it no
        // further events.
        EventBus.getDefault().unregister(this);
    }
}
