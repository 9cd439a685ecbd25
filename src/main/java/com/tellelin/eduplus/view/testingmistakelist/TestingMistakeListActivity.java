/*
 * Shows a pull-to-refresh list of mistaken questions for one adaptive drill, identified by the
 * "adQuestionId" intent extra. On start and on each swipe the presenter fetches grouped mistake
 * data; the success callback flattens every group's questions into one adapter list, and both
 * callbacks stop the refresh spinner. Tapping a row opens the question viewer with the drill id
 * and that row's question id.
 */
package com.tellelin.eduplus.view.testingmistakelist;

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
import com.tellelin.eduplus.adapter.TestingMistakeListAdapter;
import com.tellelin.eduplus.beans.TestingMistakeList;
import com.tellelin.eduplus.view.testingmistakesee.TestingMistakeQuestionSeeActivity;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestingMistakeListActivity extends XBaseActivity<TestingMistakeListPresenter> implements TestingMistakeListContract.View, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "TAG>TESTMistakeList";
    TestingMistakeListActivity me;

    @BindView(R.id.m_ry_history)
    RecyclerView m_ry_history;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Replaced in onInitCircle by the intent extra, which is null if the extra is absent, then
     * reused for every refresh and passed on to the question viewer.
     */
    String adQuestionId = "";
    @BindView(R.id.class_select)
    TextView classSelect;
    @BindView(R.id.img_back)
    ImageView imgBack;
    TestingMistakeListAdapter testingMistakeListAdapter;

    /**
     * Cleared and refilled on each successful load, so rows never pile up across refreshes.
     */
    List<TestingMistakeList.QuestionListBean> listBeans = new ArrayList<>();

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Must run before any bound field is used, since those views are null until then.
        ButterKnife.bind(this);
        me = this;

        adQuestionId = getIntent().getStringExtra("adQuestionId");

        mSwipeLayout.setOnRefreshListener(this);
        // Turned off again only in the success and fail callbacks.
        mSwipeLayout.setRefreshing(true);

        m_ry_history.setLayoutManager(new LinearLayoutManager(this));
        testingMistakeListAdapter = new TestingMistakeListAdapter(R.layout.item_testing_mistake);
        m_ry_history.setAdapter(testingMistakeListAdapter);
        testingMistakeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the flattened list, so a row maps to its question whichever
                // group it came from.
                String pointId = testingMistakeListAdapter.getData().get(position).getQuestionId();
                Intent intent = new Intent(me, TestingMistakeQuestionSeeActivity.class);
                intent.putExtra("adQuestionId", adQuestionId);
                intent.putExtra("pointId", pointId);
                startActivity(intent);
            }
        });
        testingMistakeListAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_history.getParent());

        presenter.getMistakeListInfo(adQuestionId);
    }

    @Override
    public void onRefresh() {
        // The swipe has already shown the spinner; this repeats the first request with the same
        // drill id.
        presenter.getMistakeListInfo(adQuestionId);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_testing_mistake_list;
    }

    @Override
    public void getMistakeListInfoSuccess(List<TestingMistakeList> historyBeans) {
        mSwipeLayout.setRefreshing(false);
        listBeans.clear();
        // Groups are concatenated in order, so groups of 2 and 3 questions yield 5 rows, the first
        // two from group one.
        for (int i = 0; i < historyBeans.size(); i++) {
            for (int j = 0; j < historyBeans.get(i).getQuestionList().size(); j++) {
                TestingMistakeList.QuestionListBean questionListBean = historyBeans.get(i).getQuestionList().get(j);
                listBeans.add(questionListBean);
            }
        }
        testingMistakeListAdapter.setNewData(listBeans);
    }

    @Override
    public void getMistakeListInfoFail(List<TestingMistakeList> historyBeans) {
        // Only the spinner is reset; rows from the last successful load stay shown.
        mSwipeLayout.setRefreshing(false);
    }

    @OnClick({R.id.class_select, R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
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
        // 在activity销毁时，释放请求
        OkGo.getInstance().cancelTag(this);
    }
}
