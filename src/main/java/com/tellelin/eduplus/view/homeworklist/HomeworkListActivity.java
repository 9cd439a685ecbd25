/*
 * Shows three homework tabs for one subject, one HomeworkListFragment per status, all sharing the
 * same subjectId. onIntentHandle picks the mode from the intent before onInitCircle builds the
 * screen. With a subjectId extra, the subject is fixed and the selector is hidden. Without it, the
 * stored subject is used, the selector opens a popup, and EventBus subject-change messages refresh
 * the label.
 */
package com.tellelin.eduplus.view.homeworklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BViewPagerAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.fragmenthomework.HomeworkListFragment;

import io.xujiaji.xmvp.view.base.XBaseActivity;
import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的作业: 待完成 / 已完成 / 已批阅 三页. 带 subjectId (long) 打开时只看该学科;
 * 不带时 (HomeworkListActivity3) 用当前学科, 并可切换学科.
 */
public class HomeworkListActivity extends XBaseActivity<homeworklistPresenter> implements homeworklistContract.View {

    private TextView classSelect;
    /**
     * Set once in onIntentHandle and copied into each fragment's arguments.
     */
    private long subjectId;
    /**
     * True when the intent has no subjectId extra. It decides whether the selector is shown and
     * whether EventBus is registered.
     */
    private boolean pickSubject;

    @Override
    public int layoutId() {
        return R.layout.activity_homework_list;
    }

    @Override
    public void onIntentHandle(Intent intent) {
        pickSubject = !intent.hasExtra("subjectId");
        // The default argument is evaluated on every call, so the stored id is parsed even when
        // the extra is present, and it must be numeric. Example: with no extra and a stored id of
        // "21", subjectId becomes 21 and pickSubject is true.
        subjectId = intent.getLongExtra("subjectId", Long.parseLong(SPUtils.getInstance().getString("sp_subject_id_info", "21")));
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("我的作业");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        classSelect = (TextView) findViewById(R.id.class_select);
        if (pickSubject) {
            showSubject();
            classSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopWindowUtil.showPopupWindow(HomeworkListActivity.this, classSelect, EventMessageType.SUBJECT_CHANGE_HOMEWORKLIST);
                }
            });
            // Registered only in selector mode, which is why onDestroy checks isRegistered before
            // unregistering.
            EventBus.getDefault().register(this);
        } else {
            classSelect.setVisibility(View.GONE);
        }

        List<XBaseFragment> fragments = new ArrayList<>();
        // Types 0, 1 and 2 match the titles 待完成, 已完成 and 已批阅 by position, so the loop and the
        // title list must change together.
        for (int type = 0; type < 3; type++) {
            Bundle bundle = new Bundle();
            bundle.putLong("subjectId", subjectId);
            bundle.putInt("type", type);
            HomeworkListFragment fragment = new HomeworkListFragment();
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.m_view_page);
        viewPager.setAdapter(new BViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("待完成", "已完成", "已批阅")));
        ((SlidingTabLayout) findViewById(R.id.m_tab_layout)).setViewPager(viewPager);
    }

    private void showSubject() {
        classSelect.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Only SUBJECT_CHANGE_HOMEWORKLIST, the tag given to this screen's popup, updates the
        // label.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_HOMEWORKLIST) {
            showSubject();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
