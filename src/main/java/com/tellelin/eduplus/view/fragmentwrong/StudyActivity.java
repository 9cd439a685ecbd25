/*
 * Subject hub screen: the label at the top shows the stored stage and subject names, and five
 * buttons open study screens. Tapping the label opens PopWindowUtil's chooser tagged
 * SUBJECT_CHANGE_StudyActivity. When an EventMessage with that tag arrives, the label is reread
 * from SPUtils. Screens that need a subject read its id from SPUtils at click time, so they get
 * the latest choice.
 */
package com.tellelin.eduplus.view.fragmentwrong;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.examination.ExaminationListActivity;
import com.tellelin.eduplus.view.trainknowledge.TrainKnowledgeActivity;
import com.tellelin.eduplus.view.videoweikeselect.WeiKeSelectActivity;
import com.tellelin.eduplus.view.wrongconsolidate.WrongConsolidateActivity;
import com.tellelin.eduplus.view.wronglist.WrongListActivity;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的学习: 选学科, 进入错题本、错题巩固、错题知识点训练、微课与考试测评.
 */
public class StudyActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView classSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study);
        SimpleToolBar toolbar = (SimpleToolBar) findViewById(R.id.toolbar);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        classSelect = (TextView) findViewById(R.id.class_select);
        classSelect.setOnClickListener(this);
        findViewById(R.id.btn_wrong_list).setOnClickListener(this);
        findViewById(R.id.btn_wrong_consolidate).setOnClickListener(this);
        findViewById(R.id.btn_train_knowledge).setOnClickListener(this);
        findViewById(R.id.btn_weike).setOnClickListener(this);
        findViewById(R.id.btn_exam_list).setOnClickListener(this);
        showSubject();
        // This registration pairs with the unregister in onDestroy; without it onGetMessage would
        // never run.
        EventBus.getDefault().register(this);
    }

    private void showSubject() {
        // Stage and subject names are joined; a missing key adds an empty string.
        classSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
    }

    @Override
    public void onClick(View v) {
        // Falls back to the id "21" when none is stored. The id is read on every click, so a
        // subject changed in the popup is used at once.
        String subjectId = SPUtils.getInstance().getString("sp_subject_id_info", "21");
        switch (v.getId()) {
            case R.id.class_select:
                PopWindowUtil.showPopupWindow(this, classSelect, EventMessageType.SUBJECT_CHANGE_StudyActivity);
                break;
            case R.id.btn_wrong_list://错题本
                startActivity(new Intent(this, WrongListActivity.class));
                break;
            case R.id.btn_wrong_consolidate://错题巩固
                // The subject is passed as a String here but as a long for knowledge training, so
                // each receiver must read the extra with the matching type.
                startActivity(new Intent(this, WrongConsolidateActivity.class).putExtra("subject", subjectId));
                break;
            case R.id.btn_train_knowledge://错题知识点训练
                // Long.parseLong throws NumberFormatException if the stored id is not numeric.
                startActivity(new Intent(this, TrainKnowledgeActivity.class).putExtra("subject", Long.parseLong(subjectId)));
                break;
            case R.id.btn_weike://微课
                startActivity(new Intent(this, WeiKeSelectActivity.class));
                break;
            case R.id.btn_exam_list://考试测评
                startActivity(new Intent(this, ExaminationListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * MAIN mode delivers the event on the UI thread, where showSubject's setText must run.
     * Messages with other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_StudyActivity) {
            showSubject();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
