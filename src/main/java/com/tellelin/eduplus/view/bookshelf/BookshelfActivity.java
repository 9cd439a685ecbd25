/*
 * Hosts three tabbed pages of BookshelfFragment, each told its index through a "type" argument,
 * and keeps the tab strip and the ViewPager in step by having each one set the other's position.
 * The header text shows the stored stage and subject and is refreshed when an EventBus message
 * reports a subject change; that message type is the one passed to the popup that the header
 * opens. Tab titles are added in onBeforeCreateCircle, before onInitCircle hands them to the tab
 * layout. tagSource, read in onIntentHandle, can select the second page on resume, and the
 * EventBus registration made in onInitCircle is removed in onDestroy.
 */
package com.tellelin.eduplus.view.bookshelf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvivel.eduplus.baselibrary.tab.TabEntity;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.MainFragmentPagerAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.utils.PopWindowUtil;
import com.tellelin.eduplus.view.fragmentbookshelf.BookshelfFragment;
import com.lzy.okgo.OkGo;

import io.xujiaji.xmvp.view.base.XBaseActivity;
import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookshelfActivity extends XBaseActivity<BookshelfPresenter> implements BookshelfContract.View {

    private static final String TAG = "BookshelfActivity";
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.class_select)
    TextView class_select;

    private MainFragmentPagerAdapter mViewPagerAdapter;
    private List<XBaseFragment> mFragments;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    BookshelfActivity me;
    String tagSource;

    @Override
    public void onBeforeCreateCircle() {
        super.onBeforeCreateCircle();
        // Order matters here: each title's position must match the "type" index given to the
        // fragments below, because selecting tab i shows page i.
        mTabEntities.add(new TabEntity("模拟练习"));
        mTabEntities.add(new TabEntity("辅导资料"));
        mTabEntities.add(new TabEntity("精编资源"));
    }

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        me=this;
        ButterKnife.bind(this);
        // The check is needed because EventBus throws when an already registered subscriber
        // registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //显示选中标签
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("sp_subject_now_info", "")))
            class_select.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
        tablayout.setTabData(mTabEntities);
        mFragments = new ArrayList<>();
        mFragments.add(new BookshelfFragment());
        mFragments.add(new BookshelfFragment());
        mFragments.add(new BookshelfFragment());
        for (int i = 0; i < mFragments.size(); i++) {
            Bundle bundle = new Bundle();
            // Fragment i receives type i, so the three pages get types 0, 1 and 2 and can show
            // different content from the same class.
            bundle.putInt("type", i);
            mFragments.get(i).setArguments(bundle);
        }
        mViewPagerAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        viewPager.setAdapter(mViewPagerAdapter);

    }

    @Override
    public void onIntentHandle(Intent intent) {
        super.onIntentHandle(intent);
        tagSource=intent.getStringExtra("tagSource");
    }

    @Override
    public void onListenerCircle() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab indicator in step when the user swipes between pages.
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Moves the pager when a tab is tapped, the reverse of the page listener above.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        // Only this screen's subject-change message updates the header. Delivery is on the main
        // thread because the handler changes a view.
        if (message.getMessage() == EventMessageType.SUBJECT_CHANGE_BookshelfActivity) {
            class_select.setText(SPUtils.getInstance().getString("sp_stage_now_info", "") + SPUtils.getInstance().getString("sp_subject_now_info", ""));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // With tagSource "fudao", the first onResume shows index 1, the second tab. Clearing
        // tagSource afterwards stops later resumes, such as returning from another screen, from
        // jumping back to that page.
        if (tagSource!=null){
            //如果是辅导资料页面中跳转进入
            if ("fudao".equals(tagSource)){
                viewPager.setCurrentItem(1);
                tagSource = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any OkGo requests tagged with this activity, so their callbacks do not arrive
        // after it is gone.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_book_shelf;
    }

    @OnClick({R.id.m_left_icon, R.id.class_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_left_icon:
                finish();
                break;
            case R.id.class_select:
                // Opens the subject popup anchored to the header; the event type passed in is the
                // one onGetMessage reacts to.
                PopWindowUtil.showPopupWindow(me, class_select, EventMessageType.SUBJECT_CHANGE_BookshelfActivity);
                break;
        }
    }
}
