/*
 * Shows evaluations page by page in a RecyclerView, with pull-to-refresh and load-more on scroll.
 * Each request goes to the presenter with the current page and a page size of mOffset. The reply
 * comes back through getExaminationListSuccess or getExaminationListFail, carrying the same
 * refresh flag, which decides between replacing and appending rows. mCurrentPage is shared state:
 * a refresh resets it, a load-more advances it and a failed load-more rolls it back.
 */
package com.tellelin.eduplus.view.fragmentevaluationlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.TestEvaluationAdapter;
import com.tellelin.eduplus.beans.Evaluation;
import com.tellelin.eduplus.view.doexamination.DoExaminationActivity;
import com.tellelin.eduplus.view.doexaminationresults.DoExaminationResultsActivity;
import com.tellelin.eduplus.view.examination.ExaminationListActivity;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.List;

public class EvaluationListFragment extends XBaseFragment<FragmentEvaluationListPresenter>
        implements FragmentEvaluationListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Sent as the request status, passed to the adapter, and picks which screen a tap opens.
     */
    private int type;//类型
    //当前页
    private int mCurrentPage = 0;
    private long subjectId = -1;//科目id
    Unbinder unbinder;
    private final int mOffset = 10;//每次请求数目
    @BindView(R.id.m_content_recyclerView)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    TestEvaluationAdapter mTestEvaluationAdapter;
    /**
     * Starts true so the first onResume loads page 0; onItemClick sets it again so returning from
     * an opened paper reloads the list.
     */
    private boolean isRefresh = true;

    /**
     * A missing key gives 0 from the Bundle getters, replacing the -1 default of subjectId.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        type = bundle.getInt("type");
        subjectId = bundle.getLong("subjectId");
    }

    @Override
    public void setArguments(Bundle bundle) {
        type = bundle.getInt("type");
        subjectId = bundle.getLong("subjectId");
        super.setArguments(bundle);
    }

    @Override
    public void onInitCircle() {
        // Views must be bound first, because initRecyclerViewAndAdapter uses both bound fields.
        unbinder = ButterKnife.bind(this, getRootView());
        initRecyclerViewAndAdapter();
    }

    /**
     * 初始化recyclerView与adapter
     */
    private void initRecyclerViewAndAdapter() {
        mTestEvaluationAdapter = new TestEvaluationAdapter(type);
        mContentRecyclerView.setAdapter(mTestEvaluationAdapter);
        mContentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mSwipeLayout.setOnRefreshListener(this);
        mTestEvaluationAdapter.setOnItemClickListener(this);
        mTestEvaluationAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) mContentRecyclerView.getParent());
        mTestEvaluationAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getExaminationList(false);
            }
        }, mContentRecyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_evaluation_list;
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        getExaminationList(true);
    }

    /**
     * A refresh resets the page to 0 and turns load-more off so a scroll cannot fetch a later page
     * while page 0 loads; success turns it back on. A load-more advances the page first, e.g. 0 to
     * 1.
     */
    private void getExaminationList(boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 0;
            mTestEvaluationAdapter.setEnableLoadMore(false);
        } else {
            mCurrentPage++;
        }
        presenter.getExaminationList(type, subjectId, mCurrentPage, mOffset, isRefresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            mSwipeLayout.setRefreshing(true);
            getExaminationList(isRefresh);
            isRefresh = false;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExaminationListActivity.isItemClick=true;
        //取出当前item对应的数据
        Evaluation evaluation = mTestEvaluationAdapter.getData().get(position);
        isRefresh=true;
        // Types 1 and 2 both open the results screen and differ only in isChecked; other types
        // open nothing.
        switch (type) {
            case 0://直接跳转做试卷
                Intent intent1 = new Intent(getContext(), DoExaminationActivity.class);
                intent1.putExtra("evaluation", evaluation);
                startActivity(intent1);
                break;
            case 1://查看试卷
                Intent intent2 = new Intent(getContext(), DoExaminationResultsActivity.class);
                intent2.putExtra("evaluation", evaluation);
                intent2.putExtra("isChecked", false);
                startActivity(intent2);
                break;
            case 2://查看试卷
                Intent intent3 = new Intent(getContext(), DoExaminationResultsActivity.class);
                intent3.putExtra("evaluation", evaluation);
                intent3.putExtra("isChecked", true);
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    /******************** 接口方法的实现 **********************/
    @Override
    public void getExaminationListSuccess(List<Evaluation> data, boolean isRefresh) {
        // tempOffset counts the rows received, 0 for null data. With mOffset 10, a page of 7 ends
        // paging; a page of 10 keeps load-more on, and if the next page brings 0 rows paging ends
        // there.
        int tempOffset = 0;
        mTestEvaluationAdapter.setEnableLoadMore(true);
        if (data != null) {
            tempOffset = data.size();
        }
        if (isRefresh) {
            mSwipeLayout.setRefreshing(false);
            mTestEvaluationAdapter.setNewData(data);
        } else {
            mTestEvaluationAdapter.loadMoreComplete();
            if (data != null)
                mTestEvaluationAdapter.addData(data);
        }
        if (tempOffset < mOffset) {
            mTestEvaluationAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void getExaminationListFail(String message, boolean isRefresh) {
        mSwipeLayout.setRefreshing(false);
        // Only a failed load-more undoes the page step, so the retry asks for the same page again.
        if (!isRefresh) {
            mCurrentPage--;
            mTestEvaluationAdapter.loadMoreFail();
        }
        // The action's listener is empty, so tapping it only dismisses the bar.
        Snackbar.make(getView(), message, Snackbar.LENGTH_SHORT)
                .setAction("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
    }

}
