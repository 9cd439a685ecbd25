/*
 * Lists the homework subjects in a three-column grid and opens a subject's homework list when one
 * is tapped. onInitCircle binds the views, makes the toolbar's left button close the screen, and
 * sets up the adapter with an empty view. It then asks the presenter for the list and installs the
 * click listener. The presenter answers through getHomeworkSubjectListSuccess, which replaces the
 * adapter data. The tapped item's subjectId is passed on as a long Intent extra.
 */
package com.tellelin.eduplus.view.homeworksubject;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.HomeWorkSubjectAdapter;
import com.tellelin.eduplus.beans.HomeWork4subject;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.List;

public class HomeWorkSubjectActivity extends XBaseActivity<HomeworkSubjectPresenter> implements HomeworkSubjectContract.View {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    HomeWorkSubjectAdapter mAdapter;

    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new HomeWorkSubjectAdapter();
        recyclerView.setAdapter(mAdapter);
        // The empty layout is attached to the RecyclerView's parent and shows while the adapter
        // holds no items.
        mAdapter.setEmptyView(R.layout.empty_view, (ViewGroup) recyclerView.getParent());

        presenter.getHomeworkSubjectList();

        //设置列表点击事件
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The raw adapter data is cast to HomeWork4subject. Position indexes into the same
                // list that was last given to setNewData.
                long subjectId = ((HomeWork4subject)mAdapter.getData().get(position)).getSubjectId();
                Intent i = new Intent(getBaseContext(), HomeworkListActivity.class);
                i.putExtra("subjectId", subjectId);
                startActivity(i);
            }
        });

    }

    @Override
    public int layoutId() {
        return R.layout.activity_homework_subject;
    }

    @Override
    public void getHomeworkSubjectListSuccess(List<HomeWork4subject> data) {
        // Each successful load replaces the grid contents instead of appending to them.
        mAdapter.setNewData(data);
    }

    @Override
    public void getHomeworkSubjectListFail(String msg) {

    }
}
