/*
 * Shows a study-report menu screen: four image buttons each open a separate report activity, and
 * the toolbar's left action closes the screen. The base activity takes the layout from layoutId
 * and then calls onInitCircle, which binds the annotated view fields before anything uses them.
 * Taps on the four images reach onViewClicked through the listeners set up by the binding, and
 * each tap launches its target with the application context.
 */
package com.tellelin.eduplus.view.mystudyreprot;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.knowledgelist.KnowledgeListActivity;
import com.tellelin.eduplus.view.knowledgerardar.KnowledgeRardarActivity;
import com.tellelin.eduplus.view.studyStatus.StudyStatusActivity;
import com.tellelin.eduplus.view.studyreport.StudyReportNewActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class MyStudyReportActivity extends XBaseActivity<MyStudyReportPresenter> implements MyStudyReportContract.View {
    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar toolbar;
    @BindView(R.id.knowledge_rardar)
    ImageView knowledgeRardar;
    @BindView(R.id.knowledge_list)
    ImageView knowledgeList;
    @BindView(R.id.paper_homework)
    ImageView paperHomework;
    @BindView(R.id.studystate)
    ImageView studystate;




    @Override
    public int layoutId() {
        return R.layout.activity_my_study_report;
    }


    @Override
    public void onInitCircle() {
        // Binding has to come first, because toolbar stays null until it runs and the listener
        // call below would fail.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.knowledge_rardar, R.id.knowledge_list, R.id.paper_homework,R.id.studystate})
    public void onViewClicked(View view) {
        // An id outside the four listed in @OnClick falls through with no action; studystate opens
        // the study status screen.
        switch (view.getId()) {
            //知识掌握度
            case R.id.knowledge_rardar:
                startActivity(new Intent(getApplicationContext(), KnowledgeRardarActivity.class));
                break;
            // 错题知识点
            case R.id.knowledge_list:
                startActivity(new Intent(getApplicationContext(), KnowledgeListActivity.class));
                break;
            //试卷、作业报告
            case R.id.paper_homework:
                startActivity(new Intent(getApplicationContext(), StudyReportNewActivity.class));
                break;

            case R.id.studystate:
                startActivity(new Intent(getApplicationContext(),StudyStatusActivity.class));
                break;
        }
    }
}
