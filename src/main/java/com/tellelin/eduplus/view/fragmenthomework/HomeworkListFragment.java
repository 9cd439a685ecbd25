/*
 * Shows one status of a student's homework for one subject and opens the matching screen when an
 * item is tapped. Subject id and status come from the fragment arguments. The list reloads on
 * every resume, on swipe-to-refresh, and when an EventBus message names a different subject. Loads
 * go through the presenter, whose getHomeWorkListSuccess or getHomeWorkListFail callback fills the
 * adapter and stops the spinner. EventBus and view bindings are set up in onInitCircle and
 * released in onDestroyView.
 */
package com.tellelin.eduplus.view.fragmenthomework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.HomeWorkListAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.HomeWork4List;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.dohomework.DoHomeworkActivity;
import com.tellelin.eduplus.view.homeworkresult.HomeworkResultActivity;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeworkListFragment extends XBaseFragment<FragmentHomeworkPresenter> implements FragmentHomeworkContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private static final String TAG = "TAG>HomeworkListFragm";
    @BindView(R.id.m_content_recyclerView)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    HomeWorkListAdapter mHomeWorkListAdapter;
    Unbinder unbinder;

    /**
     * These hold 0 and -1 only until onCreate fills them; onGetMessage may later replace subjectId
     * from preferences.
     */
    private long subjectId = 0L;
    private int learningOrder = -1;
    /**
     * The status chosen by the arguments is sent as the request's status, passed to the adapter,
     * and selects the tap behaviour in onItemClick.
     */
    private int type;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here because it is dereferenced without a check; missing
        // keys read as 0.
        Bundle bundle = getArguments();
        learningOrder = SP4Obj.getMainLearningOrder();
        subjectId = bundle.getLong("subjectId");
        type = bundle.getInt("type");
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_homework_list;
    }

    @Override
    public void onInitCircle() {
        unbinder = ButterKnife.bind(this, getRootView());
        // The guard is needed because EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHomeWorkListAdapter = new HomeWorkListAdapter(type);
        mContentRecyclerView.setAdapter(mHomeWorkListAdapter);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner is switched on before any request is made; onResume starts the first load,
        // and both result callbacks switch it off.
        mSwipeLayout.setRefreshing(true);
        mHomeWorkListAdapter.setOnItemChildClickListener(this);
        mHomeWorkListAdapter.setOnItemClickListener(this);
        mHomeWorkListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mContentRecyclerView.getParent());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from the homework or result
        // screen.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the registration and binding done in onInitCircle; unbind throws if called a
        // second time on the same binding.
        EventBus.getDefault().unregister(this); //解除订阅
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        presenter.getHomeWorkList(this.learningOrder, this.subjectId, type);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each status opens a different screen with the tapped item's homework id; any other type
        // value ignores the tap.
        switch (type) {
            case 0:     //待完成
                String clickedId = mHomeWorkListAdapter.getData().get(position).getHomeworkId();
                String paperId = mHomeWorkListAdapter.getData().get(position).getSubjectName();

                Intent intent = new Intent(getContext(), DoHomeworkActivity.class);
                intent.putExtra("homeworkId", clickedId);
                //不使用来自服务器的主题ID 直接使用用户选择或被指定的主题ID
                intent.putExtra("subjectId", subjectId);
                intent.putExtra("blankHomework", paperId);
                startActivity(intent);
                break;
            // Completed (1) and reviewed (2) items both open HomeworkResultActivity and differ
            // only in the isCheck extra, false for 1 and true for 2.
            case 1:     //已完成
                String completeId = mHomeWorkListAdapter.getData().get(position).getHomeworkId();
                Intent completeIntent = new Intent(getContext(), HomeworkResultActivity.class);
                completeIntent.putExtra("homeworkId", completeId);
                completeIntent.putExtra("isCheck", false);
                startActivity(completeIntent);
                break;
            case 2:     //已批阅
                String checkId = mHomeWorkListAdapter.getData().get(position).getHomeworkId();
                Intent checkedIntent = new Intent(getContext(), HomeworkResultActivity.class);
                checkedIntent.putExtra("homeworkId", checkId);
                checkedIntent.putExtra("isCheck", true);
                startActivity(checkedIntent);
                break;
        }
    }

    @Override
    public void getHomeWorkListSuccess(List<HomeWork4List> workList) {
        mSwipeLayout.setRefreshing(false);
        // setNewData replaces the whole list instead of appending, so each load shows only the
        // latest result.
        mHomeWorkListAdapter.setNewData(workList);
    }

    @Override
    public void getHomeWorkListFail(String msg) {
        // On failure the previous items stay on screen; only the spinner is stopped, and msg is
        // not shown.
        mSwipeLayout.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onGetMessage(EventMessage message) {
        Log.e(TAG, "onGetMessage::" + message.getBody().toString());
        // The body is compared as text with subjectId in decimal. For example, subjectId 12 gives
        // "12": a body of "12" does nothing, while "15" triggers a reload.
        if (!message.getBody().toString().equals(String.format("%d", subjectId))) {
            //重新获取一次subjectId
            subjectId = Long.parseLong(SPUtils.getInstance().getString("sp_subject_id_info"));
            mSwipeLayout.setRefreshing(true);
            getData();
        }
    }
}
