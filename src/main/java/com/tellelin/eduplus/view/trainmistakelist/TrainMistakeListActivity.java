/*
 * Shows the wrong answers of one drill paper as a flat list of questions and opens
 * TrainMistakeQuestionSeeActivity for the tapped one. onInitCircle reads the paper id from the
 * "autogenicDrillPaperId" extra and starts the first load, and pull-to-refresh repeats it. The
 * success callback flattens the returned groups into listBeans and hands them to the adapter,
 * while the failure callback only stops the spinner. Requests tagged with this activity are
 * cancelled in onDestroy.
 */
package com.tellelin.eduplus.view.trainmistakelist;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.TrainMistakeListAdapter;
import com.tellelin.eduplus.beans.TrainMistakeList;
import com.tellelin.eduplus.view.trainmistakesee.TrainMistakeQuestionSeeActivity;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainMistakeListActivity extends XBaseActivity<TrainMistakeListPresenter> implements TrainMistakeListContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG="TAG>TESTMistakeList";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.class_select)
    TextView classSelect;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.m_ry_history)
    RecyclerView m_ry_history;
    /**
     * Serves as the Context for the detail Intent inside the click listener; it is set right after
     * binding.
     */
    TrainMistakeListActivity me;
    @Override
    public int layoutId() {
        return R.layout.activity_testing_mistake_list;
    }
    /**
     * onInitCircle overwrites this with the intent extra, which is null if the extra is absent;
     * that value is sent with every load and passed on to the detail screen.
     */
    String adQuestionId ="";
    @Override
    public void onInitCircle() {
        super.onInitCircle();
        ButterKnife.bind(this);
        me=this;
        adQuestionId=getIntent().getStringExtra("autogenicDrillPaperId");
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner starts on because the first load below does not go through onRefresh.
        mSwipeLayout.setRefreshing(true);
        m_ry_history.setLayoutManager(new LinearLayoutManager(this));
        testingMistakeListAdapter=new TrainMistakeListAdapter(R.layout.item_testing_mistake);
        m_ry_history.setAdapter(testingMistakeListAdapter);
        testingMistakeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<TrainMistakeList.QuestionContentListBean> data= testingMistakeListAdapter.getData();
                Intent detailIntent2=new Intent(me, TrainMistakeQuestionSeeActivity.class);
                detailIntent2.putExtra("autogenicDrillPaperId",adQuestionId);
                // The tapped row's question id is sent as "pointId" next to the same paper id,
                // read from the adapter's current data so the index matches the displayed rows.
                detailIntent2.putExtra("pointId",data.get(position).getQuestionId());
                startActivity(detailIntent2);
            }
        });
        // The empty view is placed in the list's parent layout and appears whenever the adapter
        // has no rows, for example when flattening yields nothing.
        testingMistakeListAdapter.setEmptyView(R.layout.empty_view,(ViewGroup) m_ry_history.getParent());
        presenter.getMistakeListInfo(adQuestionId);
    }
    TrainMistakeListAdapter testingMistakeListAdapter;

    @Override
    public void onRefresh() {
        presenter.getMistakeListInfo(adQuestionId);
    }

    /**
     * Holds the flattened questions; it is cleared and refilled on each successful load rather
     * than replaced.
     */
    List<TrainMistakeList.QuestionContentListBean> listBeans=new ArrayList<>();
    @Override
    public void getMistakeListInfoSuccess(List<TrainMistakeList> trainMistakeList) {
        mSwipeLayout.setRefreshing(false);
        // Clearing first keeps a refresh from appending to the previous rows.
        listBeans.clear();
        // Groups with a null question list are skipped; for example, groups holding 2, null and 3
        // questions give 5 rows in group order.
        for (int i=0;i<trainMistakeList.size();i++){
            if(trainMistakeList.get(i).getQuestionContentList()!=null){
                for(int x=0;x<trainMistakeList.get(i).getQuestionContentList().size();x++){
                    TrainMistakeList.QuestionContentListBean questionContentListBean=trainMistakeList.get(i).getQuestionContentList().get(x);
                    listBeans.add(questionContentListBean);
                }
            }
        }
        testingMistakeListAdapter.setNewData(listBeans);
    }

    @Override
    public void getMistakeListInfoFail(List<TrainMistakeList> trainMistakeList) {
        mSwipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.class_select, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Taps on class_select are accepted but do nothing.
            case R.id.class_select:
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除所有请求
        OkGo.getInstance().cancelTag(this);
    }
}
