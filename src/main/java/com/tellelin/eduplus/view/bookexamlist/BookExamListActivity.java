/*
 * Shows the exams of one book and opens the question screen for a chosen exam. The intent extras
 * fill bookId, bookName, learningOrder and subjectId, which onInitCircle then uses to set the
 * title and request the list through the presenter. Every launch of DoQuestionActivity carries the
 * exam's beId plus the same book, order and subject values. When the list loads with a non-null
 * first entry, the first exam opens automatically and this screen closes. So the list itself stays
 * visible only when it is empty or the load fails.
 */
package com.tellelin.eduplus.view.bookexamlist;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BookExamAdapter;
import com.tellelin.eduplus.beans.BookExamBean;
import com.tellelin.eduplus.view.doquestion.DoQuestionActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class BookExamListActivity extends XBaseActivity<BookExamListPresenter> implements BookExamListContract.View {
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private String bookId = "";
    private String bookName = "";
    /**
     * -1 is what getIntExtra returns when the caller sent no learningOrder.
     */
    private int learningOrder = -1;
    private String subjectId = "";
    /**
     * Holds the activity so the anonymous click listener can build intents with it, where this
     * would mean the listener.
     */
    BookExamListActivity me;
    BookExamAdapter bookExamAdapter;

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        bookId = intent.getStringExtra("bookId");
        bookName =intent.getStringExtra("bookName");
        learningOrder =intent.getIntExtra("learningOrder",-1);
        subjectId =intent.getStringExtra("subjectId");
        LogUtils.d("subjectId",subjectId);
    }

    @Override
    public void onInitCircle() {
        me=this;
        ButterKnife.bind(this);
        mSimpleToolBar.setTitle(bookName);
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The request is fired before bookExamAdapter is assigned below. This relies on the reply
        // being delivered after this method returns, because the success callback uses the
        // adapter.
        presenter.getBookExamList(bookId,learningOrder);
        bookExamAdapter=new BookExamAdapter();
        // The empty layout appears whenever the adapter has no items, such as after a no-data
        // reply.
        bookExamAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(bookExamAdapter);
        bookExamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(me,DoQuestionActivity.class);
                // position indexes the adapter's current data, so the beId belongs to the row that
                // was tapped.
                intent.putExtra("beId",bookExamAdapter.getData().get(position).getBeId());
                intent.putExtra("bookId",bookId);
                intent.putExtra("learningOrder",learningOrder);
                intent.putExtra("subjectId",subjectId);
                LogUtils.d("subjectId",subjectId);
                startActivity(intent);
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_book_exam_list;
    }

    @Override
    public void getBookExamListSuccess(List<BookExamBean> bookExamBeans) {
        // The data is set before the redirect check, so an empty result leaves the empty view
        // showing.
        bookExamAdapter.setNewData(bookExamBeans);
        // jump straight into the first exam of the book
        if (bookExamBeans!=null&&!bookExamBeans.isEmpty()&&bookExamBeans.get(0)!=null){
            Intent intent = new Intent(me,DoQuestionActivity.class);
            intent.putExtra("beId",bookExamAdapter.getData().get(0).getBeId());
            intent.putExtra("bookId",bookId);
            intent.putExtra("learningOrder",learningOrder);
            intent.putExtra("subjectId",subjectId);
            startActivity(intent);
            // Closing this screen means leaving the question screen does not land back on a list
            // that would redirect again.
            finish();
        }
    }

    @Override
    public void getBookExamListError(String msg) {
        // On failure the list keeps whatever it showed before, and only a short toast reports the
        // message.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
