/*
 * Shows exams and evaluations in three tabs. Each tab is an EvaluationListFragment given its
 * position as "type" (0, 1, 2 for the three titles) and a subjectId. A HomeListener, started in
 * onResume and stopped in onDestroy, closes the screen when the home key is pressed. onStop also
 * closes it unless the static flag isItemClick was set beforehand, which lets the screen survive
 * one stop.
 */
package com.tellelin.eduplus.view.examination;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.BViewPagerAdapter;
import com.tellelin.eduplus.general.HomeListener;
import com.tellelin.eduplus.view.fragmentevaluationlist.EvaluationListFragment;

import io.xujiaji.xmvp.view.base.XBaseActivity;
import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.List;

//考试/测评
public class ExaminationListActivity extends XBaseActivity<examinationPresenter> implements examinationContract.View{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.m_tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.m_view_page)
    ViewPager mViewPage;

    List<XBaseFragment> mFragments;
    private List<String> mTitles;
    BViewPagerAdapter mViewPagerAdapter;
    private HomeListener mHomeListen = null;
    /**
     * Never changed here, so every fragment gets subjectId 0.
     */
    private long subjectId =0;

    /**
     * Static and shared by all instances. onStop reads it and resets it to false, so it must be
     * set again before each stop that should keep the screen open.
     */
    public static boolean isItemClick;//为true时onStop不关闭页面

    @Override
    public int layoutId() {
        return R.layout.activity_examination_list;
    }

    @Override
    public void onInitCircle() {

        super.onInitCircle();

        mHomeListen = new HomeListener(this);
        mHomeListen.setInterface(new HomeListener.KeyFun() {
            @Override
            public void home() {
                Log.d("TAG", "ExaminationList--home");
                finish();
            }
            @Override
            public void recent() {
            }
            @Override
            public void longHome() {
            }
        });

        ButterKnife.bind(this);

        toolbar.setTitle("考试测评");
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        mFragments = new ArrayList<>();
        mFragments.add(new EvaluationListFragment());
        mFragments.add(new EvaluationListFragment());
        mFragments.add(new EvaluationListFragment());
        // Tab index i becomes the fragment's "type", so the fragment order must match mTitles: 0
        // is 未提交, 1 is 已提交, 2 is 已批改.
        for (int i = 0; i < mFragments.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type",i);
            bundle.putLong("subjectId",subjectId);
            mFragments.get(i).setArguments(bundle);
        }

        mTitles = new ArrayList<>();
        mTitles.add("未提交");
        mTitles.add("已提交");
        mTitles.add("已批改");

        mViewPagerAdapter = new BViewPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        mViewPage.setAdapter(mViewPagerAdapter);
        // The tabs are built from the pager's adapter, so the adapter must be set first.
        mTabLayout.setViewPager(mViewPage);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mHomeListen.startListen();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomeListen.stopListen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(isItemClick){
            isItemClick = false;
        } else {
            this.finish();
        }
    }
}
