/*
 * Hosts the app's three pages in a non-swiping pager, driven by hand-built tab labels. Unless it
 * redirects to the intro screen, onInitCircle binds views, registers with EventBus and builds the
 * pages and tabs. It then fires five presenter requests, and their View callbacks store the
 * results in SPUtils or SP4Obj for other screens. onResume fetches the unread message count and
 * broadcasts it. select keeps the pager and the tab colours in step, and goBookshelf, selectMain
 * and the EventBus handler all go through it.
 */
package com.tellelin.eduplus.view.activitymain;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.king.app.updater.AppUpdater;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.adapter.MainFragmentPagerAdapter;
import com.tellelin.eduplus.beans.EventMessage;
import com.tellelin.eduplus.beans.EventMessageType;
import com.tellelin.eduplus.beans.ImgReplace;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.educonstant.UrlConstant;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.fragmentbookspace.BooksFragment;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.splash.SplashIntro;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.view.NoScrollViewPager;

import io.xujiaji.xmvp.view.base.XBaseActivity;
import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//主页: 首页 / 书城 / 我的
public class MainActivity extends XBaseActivity<MainActivityPresenter> implements MainActivityContract.View {

    @BindView(R.id.viewPage)
    NoScrollViewPager viewPager;
    @BindView(R.id.tab)
    PageNavigationView tab;

    private static final String[] TAB_TITLES = {"首页", "书城", "我的"};
    /**
     * The order must match TAB_TITLES, because select uses the same index for the page and its tab
     * label.
     */
    private final List<XBaseFragment> mFragments = new ArrayList<>();
    private final List<TextView> mTabItems = new ArrayList<>();
    /**
     * A separate reference is kept so goBookshelf can forward the inner page number to this
     * fragment.
     */
    private BooksFragment booksFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onInitCircle() {
        // 首次打开(或版本更新后)先看引导页, SplashIntro 写回 firstopen / firstopencode 后再回到主页
        if (SPUtils.getInstance().getBoolean("firstopen", true)
                || SPUtils.getInstance().getInt("firstopencode", -1) != AppUtils.getAppVersionCode()) {
            startActivity(new Intent(this, SplashIntro.class));
            // finish() plus return skips binding, EventBus registration and the page setup. For
            // that reason onDestroy checks isRegistered before it unregisters.
            finish();
            return;
        }
        // Binding must come before any use of viewPager or tab below.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        booksFragment = new BooksFragment();
        mFragments.add(new FragmentMain());
        mFragments.add(booksFragment);
        mFragments.add(new FragmentMy());
        // A limit equal to the page count keeps all three fragments alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments));

        for (int i = 0; i < TAB_TITLES.length; i++) {
            final int position = i;
            TextView item = new TextView(this);
            item.setText(TAB_TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            // Width 0 with weight 1 gives each label an equal share of the tab strip.
            tab.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTabItems.add(item);
        }
        // Opens on the home page and colours its label.
        select(0);

        // Base data is always requested. Auto login runs only when a token and a stored student
        // both exist, which is what SP4Obj.isLogin checks.
        presenter.loadBaseData();
        if (SP4Obj.isLogin()) {
            presenter.autoLogin();
        }
        presenter.appUpdate();
        presenter.imgReplace();
        presenter.noteKnow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SP4Obj.isLogin() && !isFinishing()) {
            messageNum();
        }
    }

    // 未读消息数: 首页与我的页的消息角标 (MainMessageNum, "0" 时隐藏)
    private void messageNum() {
        // login_type falls back to "0" when it was never stored. The count is posted only when the
        // reply code is "1", and any other reply is dropped.
        OkGo.<EduResponse<String>>get(UrlConstant.informationsHeart)
                .params("userId", SP4Obj.getStudent().getStudentId())
                .params("token", SP4Obj.getToken())
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        if ("1".equals(response.body().code)) {
                            EventBus.getDefault().post(new EventMessage<>(EventMessageType.MainMessageNum, response.body().getData()));
                        }
                    }
                });
    }

    private void select(int position) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
        for (int i = 0; i < mTabItems.size(); i++) {
            // Only the selected label gets the theme colour, and every other label goes grey.
            mTabItems.get(i).setTextColor(i == position ? ContextCompat.getColor(this, R.color.themecolor) : Color.GRAY);
        }
    }

    /**
     * 切到书城页, position 为书城内的页 (0 模拟练习, 1 精编资源)
     */
    public void goBookshelf(int position) {
        // The outer page is switched first, then BooksFragment's inner page.
        select(1);
        booksFragment.goBookshelf(position);
    }

    public void selectMain() {
        select(0);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so select can touch views even when the
     * event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(EventMessage message) {
        if (message.getMessage() == EventMessageType.MainFragmentFreeToBookShelf) {
            select(1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void loadBaseSuccess() {
    }

    @Override
    public void loadBaseFail() {
    }

    @Override
    public void autoLoginSuccess(LoginBean loginBean) {
        // Overwrites the stored token, student and rebind flag with the server's answer.
        SP4Obj.saveLoginInfo(loginBean);
    }

    @Override
    public void autoLoginFail(String msg) {
    }

    @Override
    public void appUpdate(final Version version) {
        // No dialog is shown when the version is missing or blank, or when it is not above the
        // installed version code. For example, vNumber "12" against installed code 12 returns
        // here.
        if (version == null || TextUtils.isEmpty(version.getVNumber())
                || Integer.parseInt(version.getVNumber()) <= AppUtils.getAppVersionCode()) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title("版本升级")
                .content(version.getVInfo())
                .positiveText("升级")
                .positiveColor(Color.BLACK)
                .negativeText("取消")
                .negativeColor(Color.BLACK)
                .onPositive((dialog, which) -> new AppUpdater.Builder()
                        .serUrl("http://" + version.getVPath())
                        .setFilename(version.getVName())
                        .setInstallApk(true)
                        .build(this)
                        .start())
                .show();
    }

    @Override
    public void imgReplace(ImgReplace img) {
        if (img == null) {
            return;
        }
        // 欢迎页 (Splash 按屏幕尺寸读取) 与邀请页 (FragmentMain / MyRecommendActivity 读取) 的图片地址
        saveImg("sp_welcome_img", img.getWelcome_img());
        saveImg("sp_welcome_img1080_1920", img.getWelcome_1080_1920());
        saveImg("sp_welcome_img1080_2160", img.getWelcome_1080_2160());
        saveImg("sp_welcome_img1080_2340", img.getWelcome_1080_2340());
        saveImg("sp_welcome_img1200_1920", img.getWelcome_1200_1920());
        saveImg("sp_welcome_img1440_2880", img.getWelcome_1440_2880());
        saveImg("sp_welcome_img1440_2960", img.getWelcome_1440_2960());
        saveImg("sp_welcome_720_1520", img.getWelcome_720_1520());
        saveImg("sp_invite_img", img.getInvite_img());
        saveImg("sp_invite_page_android_front", img.getInvite_page_android_front());
        saveImg("sp_invite_page_android_back", img.getInvite_page_android_back());
        saveImg("sp_invite_page_android_front_parents", img.getInvite_page_android_front_parents());
        saveImg("sp_invite_page_android_back_parents", img.getInvite_page_android_back_parents());
    }

    /**
     * Empty or null URLs are skipped, so an image stored earlier survives a reply that leaves that
     * field blank.
     */
    private void saveImg(String key, String url) {
        if (!TextUtils.isEmpty(url)) {
            SPUtils.getInstance().put(key, url);
        }
    }

    /**
     * Stores the whole list as one JSON string, replacing any list stored before.
     */
    @Override
    public void noteKnowSuccess(List<KnowledgePoint> knowledgePoints) {
        // 笔记列表 (NoteListActivity) 读取的一级知识点
        SPUtils.getInstance().put("sp_knowledgePoint", JSON.toJSONString(knowledgePoints));
    }
}
