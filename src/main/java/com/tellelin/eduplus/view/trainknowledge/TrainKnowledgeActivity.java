/*
 * Shows a refreshable list of knowledge points for one subject, as QuestionErrorRecord rows, and
 * opens DoTrainActivity for the tapped point. The subject id arrives through onIntentHandle.
 * onInitCircle wires the views and fires the first load, and pull-to-refresh and taps on the empty
 * view repeat the same presenter call. The presenter answers through getKnowLedgeInfoSuccess or
 * getKnowLedgeInfoFail, and both stop the refresh spinner.
 */
package com.tellelin.eduplus.view.trainknowledge;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.TrainKnowledgeAdapter;
import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.view.dotrain.DoTrainActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class TrainKnowledgeActivity extends XBaseActivity<TrainKnowledgePresenter> implements TrainKnowledgeContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Holds this activity so the anonymous listeners can pass it as a Context; it is assigned at
     * the start of onInitCircle, before any listener can fire.
     */
    TrainKnowledgeActivity me;
    @BindView(R.id.m_ry_accura)
    RecyclerView mRyAccura;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;

    /**
     * Subject id as decimal text, set by onIntentHandle; every load sends it unchanged, and it is
     * passed to DoTrainActivity as "subjectId".
     */
    String subjectID;

    TrainKnowledgeAdapter trainKnoeledgeAdapter;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        me = this;
        // Binding must come before the toolbar, swipe layout and list are touched below, because
        // those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnTitleClickListener2(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("234");
            }
        });
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner is switched on here because the first load starts at the end of this method,
        // not through onRefresh.
        mSwipeLayout.setRefreshing(true);
        mRyAccura.setLayoutManager(new LinearLayoutManager(this));
        trainKnoeledgeAdapter = new TrainKnowledgeAdapter();
        // The empty view is placed in the list's parent layout and shows while the adapter has no
        // rows; tapping it retries the load with the same subject id.
        trainKnoeledgeAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mRyAccura.getParent());
        trainKnoeledgeAdapter.getEmptyView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TrainKnowledgePresenter) presenter).getKnowLedgeInfo(subjectID);
            }
        });
        mRyAccura.setAdapter(trainKnoeledgeAdapter);
        trainKnoeledgeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(me, DoTrainActivity.class);
                intent.putExtra("subjectId", subjectID);
                intent.putExtra("isContinue", false);
                // The kpId is read from the adapter's current data at the tapped position, so it
                // matches the rows last passed to setNewData; isContinue is always false from this
                // screen.
                intent.putExtra("kpId", trainKnoeledgeAdapter.getData().get(position).getKpId());
                startActivity(intent);
            }
        });
        presenter.getKnowLedgeInfo(subjectID);
    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        // A missing "subject" extra yields the default -1, so subjectID becomes "-1"; an extra of
        // 12L becomes "12".
        this.subjectID = intent.getLongExtra("subject", -1) + "";
    }

    @Override
    public void onRefresh() {
        presenter.getKnowLedgeInfo(subjectID);
    }

    @Override
    public void getKnowLedgeInfoSuccess(List<QuestionErrorRecord> questionErrorRecordList) {
        mSwipeLayout.setRefreshing(false);
        // All rows are replaced with the new list rather than appended, so a refresh does not
        // duplicate items.
        trainKnoeledgeAdapter.setNewData(questionErrorRecordList);
    }

    @Override
    public void getKnowLedgeInfoFail(String msg) {
        mSwipeLayout.setRefreshing(false);
        // On failure the old rows stay on screen and the message is shown in a tip dialog.
        TipDialog.show(me, msg);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_train_knowledge;
    }

}
