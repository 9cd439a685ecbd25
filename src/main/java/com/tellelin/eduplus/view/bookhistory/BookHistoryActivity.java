/*
 * Shows a scrollable list of history records for one book and opens a result screen when a record
 * is tapped. onInitCircle reads bookId and beId from the launching intent and the subject id from
 * shared preferences, then wires the swipe-to-refresh, load-more and item-click listeners and asks
 * the presenter for the list. The first load, pull-to-refresh and load-more all call the same
 * presenter method with the same bookId. The presenter answers through getHistoryListSuccess or
 * getHistroyListFail, and both of them stop the refresh spinner.
 */
package com.tellelin.eduplus.view.bookhistory;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookHistoryAdapter;
import com.tellelin.eduplus.beans.BookHistory;
import com.tellelin.eduplus.view.questionresult.QuestionResultActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class BookHistoryActivity extends XBaseActivity<BookHistoryPresenter> implements BookHistoryContract.View, SwipeRefreshLayout.OnRefreshListener {
    private int mNextRequestPage = 0;
    private String bookId;
    private String beId;
    private String subjectId;
    BookHistoryAdapter bookHistoryAdapter;
    BookHistoryActivity me;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.m_ry_history)
    RecyclerView m_ry_history;
    @BindView(R.id.m_swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @Override
    public void getHistoryListSuccess(List<BookHistory> list) {
        // Load-more is turned back on, and then the adapter's content is replaced by the returned
        // list rather than added to. loadMoreEnd(false) then marks the list as having no further
        // pages.
        bookHistoryAdapter.setEnableLoadMore(true);
        bookHistoryAdapter.setNewData(list);
        mSwipeLayout.setRefreshing(false);
        bookHistoryAdapter.loadMoreEnd(false);
    }

    @Override
    public void getHistroyListFail(String message) {
        // Stopping the spinner here keeps a failed request from leaving it running; the list
        // already shown is left untouched.
        mSwipeLayout.setRefreshing(false);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_book_history;
    }


    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        // The anonymous listeners below need the activity as the Context for a new Intent, because
        // inside them this refers to the listener.
        me=this;
        Intent intent=getIntent();
        bookId=intent.getStringExtra("bookId");
        beId=intent.getStringExtra("beId");
        // A fixed default is used when no subject id has been stored yet.
        subjectId = SPUtils.getInstance()
                .getString("sp_subject_id_info", "21");
        mSwipeLayout.setOnRefreshListener(this);
        // The spinner is shown before the first request, which is sent at the end of this method;
        // whichever callback answers turns it off.
        mSwipeLayout.setRefreshing(true);
        m_ry_history.setLayoutManager(new LinearLayoutManager(this));

        bookHistoryAdapter=new BookHistoryAdapter(R.layout.item_testing_history);
        m_ry_history.setAdapter(bookHistoryAdapter);
        //上拉加载
        bookHistoryAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.getHistoryList(bookId);
            }
        });
        //历史记录列表点击
        bookHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BookHistory>list=bookHistoryAdapter.getData();
                Intent intent=new Intent(me, QuestionResultActivity.class);
                intent.putExtra("bookId",bookId);
                intent.putExtra("beId",beId);
                intent.putExtra("subjectId",subjectId);
                // position indexes the adapter's current data, so the record count sent is the
                // tapped row's own. bookId, beId and subjectId are the same for every row.
                intent.putExtra("recordCount",list.get(position).getRecordCount());
                startActivity(intent);
            }
        });
        // The empty view is attached under the RecyclerView's parent so the adapter can show it
        // when the returned list has no items.
        bookHistoryAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) m_ry_history.getParent());
        presenter.getHistoryList(bookId);

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request again, and the spinner is cleared in either
        // callback.
        presenter.getHistoryList(bookId);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }
}
