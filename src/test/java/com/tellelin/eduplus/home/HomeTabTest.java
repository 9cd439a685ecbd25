/*
 * Drives the home tab (FragmentMain) of MainActivity under Robolectric against the test server,
 * one scenario per test. setUp calls TestServer.fresh() before each test. home() then logs in
 * through Home.main with one of AppDriver's accounts, or none for the logged-out case, and returns
 * the FragmentMain view. Clicks go through AppDriver.click, and the screens they start are checked
 * on main's shadow, either directly or through follow. opens() and item() hold the two repeated
 * steps: draining earlier started screens before a click, and laying out a RecyclerView so that a
 * row has a view to click. VIP status, registered students and installed packages are arranged
 * before home(), so the tab loads with them.
 */
package com.tellelin.eduplus.home;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.app.AppActivity;
import com.tellelin.eduplus.view.bookbuyinfo.BookBuyInfoActivity;
import com.tellelin.eduplus.view.fragmentbookspace.BooksFragment;
import com.tellelin.eduplus.view.fragmentmain.ChuangKeBrowserActivityy;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.fragmentwrong.StudyActivity;
import com.tellelin.eduplus.view.homeworksubject.HomeWorkSubjectActivity;
import com.tellelin.eduplus.view.message.MessageListActivity;
import com.tellelin.eduplus.view.morerecommend.MoreRecommendActivity;
import com.tellelin.eduplus.view.myclass.MyClassActivity;
import com.tellelin.eduplus.view.myprofile.MyProfileActivity;
import com.tellelin.eduplus.view.myrecommend.MyRecommendActivity;
import com.tellelin.eduplus.view.mystudyreprot.MyStudyReportActivity;
import com.tellelin.eduplus.view.note.notelist.NoteListActivity;
import com.tellelin.eduplus.view.studyfudao.FuDaoBookActivity;
import com.tellelin.eduplus.view.teacherstudyreport.TeacherStudyReportActivity;
import com.tellelin.eduplus.view.testassembly.TestAssemblyActivity;
import com.tellelin.eduplus.view.testing.TestingActivity;
import com.tellelin.eduplus.view.videoweikeselectjp.WeiKeSelectjpActivity;
import com.tellelin.eduplus.view.videoweikeselectxc.WeiKeSelectxcActivity;
import com.tellelin.eduplus.view.videoweikeselectyy.WeiKeSelectYYActivity;
import com.tellelin.eduplus.view.videoweikexl.WeiKeVideoXlActivity;
import com.tellelin.eduplus.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * Set by home() and read by opens() and the started-activity checks. Each home() call replaces
     * it, so in the size loop it is always the activity built last.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // Runs before each test so that server state from one test does not reach the next.
        // Home.main's settle step deals with replies still due to the previous test's screens.
        TestServer.fresh();
    }

    /**
     * Builds MainActivity past the first-run guide and logs in first when account is not null. It
     * must run before opens() or item-based clicks, which read main. The size loop passes null
     * after logging in itself, so the login it made stays in effect.
     */
    private View home(String[] account) {
        main = Home.main(account);
        return Home.tab(main, FragmentMain.class).getView();
    }

    /** Clicks the entry and checks the screen it starts opens. */
    private Intent opens(View home, int id, Class<? extends android.app.Activity> screen) {
        // Without this drain, peekNextStartedActivity below could return an intent queued by the
        // login or by an earlier entry instead of the one this click starts.
        Home.drain(main);
        click(home.findViewById(id));
        // Peeked rather than taken, so the intent stays queued for follow. It is returned so that
        // callers can check extras such as tag.
        Intent next = shadowOf(main).peekNextStartedActivity();
        follow(main, screen);
        return next;
    }

    /**
     * Makes the Robolectric package manager report pkg as installed. The tests use this to steer
     * the app between downloading and uninstalling a recommended app, and between downloading the
     * picture-book component and calling its service.
     */
    static void install(String pkg, int versionCode) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.versionCode = versionCode;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    /**
     * Waits until the adapter has more than position rows, then lays the list out 480 px wide and
     * at most 4000 px tall. RecyclerView only binds view holders during layout, so without this
     * findViewHolderForAdapterPosition would return null. A row lying below 4000 px would still
     * have no holder.
     */
    private static View item(RecyclerView list, int position) {
        waitFor(() -> com.tellelin.eduplus.support.AppDriver.rows(list) > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void studentChecksInAndSeesTheMonthCalendar() {
        View home = home(AppDriver.STUDENT);
        click(home.findViewById(R.id.btn_sign));
        // The dialog counts as shown only once it is an AlertDialog with the signDate calendar
        // inside, because the check-in reply arrives asynchronously.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().findViewById(R.id.signDate) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // The first check-in of a fresh account gives these totals as the test server reports
        // them: 5 in all and a 1-day streak.
        assertEquals("蛙豆累计：5", ((TextView) d.findViewById(R.id.tv_data_leiji)).getText().toString());
        assertEquals("连续签到：1天", ((TextView) d.findViewById(R.id.tv_data_lianxu)).getText().toString());
        // Today's cell shows the day of the month from the device clock, so this holds on any
        // date.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), ((TextView) d.findViewById(R.id.tv_data_today)).getText().toString());
        // a second check-in the same day is refused, and the calendar shows the same count
        d.dismiss();
        click(home.findViewById(R.id.btn_sign));
        // Requires a dialog other than d, so the dismissed first dialog cannot satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().findViewById(R.id.signDate) != null);
        assertEquals("今日已签过到啦", ShadowToast.getTextOfLatestToast());
        assertEquals("蛙豆累计：5", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_data_leiji)).getText().toString());
    }

    @Test
    public void teacherSeesTheStaticCheckInDialog() {
        View home = home(AppDriver.TEACHER);
        click(home.findViewById(R.id.btn_sign));
        // The teacher's dialog is checked right after the click with no wait, so it must appear
        // without a server round trip. Having img_sing_x but no signDate marks it as the layout
        // without the calendar.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(d.findViewById(R.id.img_sing_x) != null && d.findViewById(R.id.signDate) == null);
    }

    @Test
    public void choosingStageAndSubjectRelabelsTheHomeTab() {
        View home = home(AppDriver.STUDENT);
        waitFor(() -> !SP4Obj.getSubjectList().isEmpty()); // the base data MainActivity stores at start
        click(home.findViewById(R.id.class_select));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup root = (ViewGroup) pop.getContentView();
        // The popup's content holds the stage row as its first child and the subject row as its
        // second. Clicking a stage rebuilds the subject row for that stage from the stored base
        // data.
        ViewGroup stages = (ViewGroup) root.getChildAt(0), subjects = (ViewGroup) root.getChildAt(1);
        assertEquals(Arrays.asList("小学", "初中", "高中"), AppDriver.texts(stages));
        assertEquals(Arrays.asList("语文", "数学", "英语"), AppDriver.texts(subjects)); // the server's 初中 subjects
        click(stages.getChildAt(0)); // 小学
        assertEquals(Arrays.asList("语文", "数学"), AppDriver.texts(subjects));
        click(stages.getChildAt(2)); // 高中
        assertEquals(Arrays.asList("数学"), AppDriver.texts(subjects));
        // Picking 数学 under 高中 relabels the tab with stage plus subject and stores that subject's
        // id, "32", under sp_subject_id_info.
        click(subjects.getChildAt(0));
        assertEquals("高中数学", ((TextView) home.findViewById(R.id.class_select)).getText().toString());
        assertEquals("32", SPUtils.getInstance().getString("sp_subject_id_info"));
    }

    @Test
    public void bannerOpensItsBookPage() {
        View home = home(AppDriver.STUDENT);
        // The banner view wraps its ViewPager as its first child. Waiting for an adapter and a
        // page means the banner list has arrived.
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        waitFor(() -> ((ImageView) pager.getChildAt(0)).getDrawable() != null); // the banner's picture
        Home.drain(main);
        click(pager.getChildAt(0));
        BookBuyInfoActivity book = follow(main, BookBuyInfoActivity.class);
        // bookId 2 and subjectId "22" come from the first banner entry the server returns.
        assertEquals(2L, book.getIntent().getLongExtra("bookId", -1));
        assertEquals("22", book.getIntent().getStringExtra("subjectId"));
    }

    @Test
    public void webBannerOpensItsPage() {
        View home = home(AppDriver.STUDENT);
        ViewPager pager = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // At least two pages are needed. The second is a link entry: it starts an ACTION_VIEW
        // intent on its URL instead of an in-app screen.
        waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 1);
        Home.drain(main);
        click(pager.getChildAt(1));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://api.product.eduapp.example:54/activity/index.html", web.getDataString());
    }

    @Test
    public void recommendedBooksOfTheSubjectOpenTheirBookPage() {
        View home = home(AppDriver.STUDENT);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        // item() waits for the list, so the label and row count below are read after the
        // recommendations have loaded.
        View first = item(list, 0);
        // a first start lists the recommended books of the subject on the label only
        assertEquals("初中语文", ((TextView) home.findViewById(R.id.class_select)).getText().toString());
        // A fresh server lists exactly two recommended books for 初中语文. The first row opens bookId
        // 1.
        assertEquals(2, AppDriver.rows(list));
        assertEquals("初中语文阅读辅导", ((TextView) item(list, 1).findViewById(R.id.tv_book_name)).getText().toString());
        Home.drain(main);
        click(first);
        BookBuyInfoActivity book = follow(main, BookBuyInfoActivity.class);
        assertEquals(1L, book.getIntent().getLongExtra("bookId", -1));
    }

    @Test
    public void moreRecommendedBooksListAndOpenOne() {
        View home = home(AppDriver.STUDENT);
        click(home.findViewById(R.id.btn_more));
        // The more-recommended screen lists the same first book, bookId 1, and its row opens the
        // book page from that screen rather than from main.
        MoreRecommendActivity more = follow(main, MoreRecommendActivity.class);
        RecyclerView list = more.findViewById(R.id.recyclerView);
        View first = item(list, 0);
        click(first);
        assertEquals(1L, follow(more, BookBuyInfoActivity.class).getIntent().getLongExtra("bookId", -1));
    }

    @Test
    public void bookshelfAndFreeResourcesGoToTheBooksTab() {
        View home = home(AppDriver.STUDENT);
        ViewPager tabs = main.findViewById(R.id.viewPage);
        // The bookshelf entry turns MainActivity's pager to page 1, where BooksFragment sits, and
        // turns that fragment's own pager to its page 1. selectMain returns to the home tab so
        // that the free-resources entry is clicked from the same starting point.
        click(home.findViewById(R.id.btn_bookshelf));
        assertEquals(1, tabs.getCurrentItem());
        assertEquals(1, ((ViewPager) Home.tab(main, BooksFragment.class).getView().findViewById(R.id.view_pager)).getCurrentItem());
        main.selectMain();
        click(home.findViewById(R.id.btn_app_free));
        assertEquals(1, tabs.getCurrentItem());
    }

    @Test
    public void studentEntriesOpenTheirScreens() {
        View home = home(AppDriver.STUDENT);
        // Each opens call drains, clicks and follows, so all entries are checked in turn on one
        // home view. The three video entries also carry a tag extra, read from the intent that
        // opens returns.
        opens(home, R.id.search_book, MyProfileActivity.class);
        opens(home, R.id.btn_take_note, NoteListActivity.class);
        opens(home, R.id.btn_study_learn, StudyActivity.class);
        opens(home, R.id.btn_study_fudao, FuDaoBookActivity.class);
        assertEquals("xl", opens(home, R.id.iv_xinli, WeiKeVideoXlActivity.class).getStringExtra("tag"));
        assertEquals("xc", opens(home, R.id.iv_xiaocui, WeiKeSelectxcActivity.class).getStringExtra("tag"));
        assertEquals("jp", opens(home, R.id.iv_jingpin, WeiKeSelectjpActivity.class).getStringExtra("tag"));
        opens(home, R.id.iv_join_hehe, MyRecommendActivity.class);
        opens(home, R.id.iv_chuangke, ChuangKeBrowserActivityy.class);
        opens(home, R.id.rel_message, MessageListActivity.class);
    }

    /** Each role sees its own blocks of the home tab, in each of its three screen-size layouts (FragmentMain.layoutId). */
    @Test
    public void eachRoleSeesItsOwnBlocksInEveryScreenSize() {
        // Sizes and layouts pair by index: each qualifier string must make FragmentMain pick the
        // layout at the same position, as layoutId reports.
        String[] sizes = {"w320dp-h470dp", "w1080dp-h1920dp", "w1440dp-h3120dp"};
        int[] layouts = {R.layout.fragment_main_zz, R.layout.fragment_main_zz10801920, R.layout.fragment_main_zz31201440};
        // The accounts are compared by reference to the AppDriver arrays. The parent is the case
        // where both flags are false, so it shows the non-student blocks together with the
        // recommended books.
        for (String[] account : new String[][]{AppDriver.STUDENT, AppDriver.PARENT, AppDriver.TEACHER}) {
            AppDriver.login(account);
            boolean student = account == AppDriver.STUDENT, teacher = account == AppDriver.TEACHER;
            for (int i = 0; i < sizes.length; i++) {
                // The new qualifiers apply to activities built after this call. Each home(null)
                // therefore builds a fresh MainActivity at that size while keeping the login made
                // above.
                RuntimeEnvironment.setQualifiers(sizes[i]);
                View home = home(null);
                assertEquals(layouts[i], Home.tab(main, FragmentMain.class).layoutId());
                assertEquals(student, home.findViewById(R.id.btn_study_report).isShown()); // student blocks
                assertEquals(student, home.findViewById(R.id.btn_study_fudao).isShown());
                assertEquals(!student, home.findViewById(R.id.btn_homework).isShown()); // 发布作业
                assertEquals(!student, home.findViewById(R.id.btn_study_reportt).isShown());
                assertEquals(!teacher, home.findViewById(R.id.recyclerView).isShown()); // recommended books
                // iv_sanxiang1 stays hidden for every role at every size.
                assertFalse(home.findViewById(R.id.iv_sanxiang1).isShown());
            }
        }
    }

    @Test
    public void parentPublishesHomeworkFromHome() {
        View home = home(AppDriver.PARENT);
        // lin_stu1 is GONE for a parent, but btn_homework still opens HomeWorkSubjectActivity.
        assertEquals(View.GONE, home.findViewById(R.id.lin_stu1).getVisibility());
        opens(home, R.id.btn_homework, HomeWorkSubjectActivity.class);
    }

    @Test
    public void vipEntriesShowTheMembershipPromptToANonVipStudent() {
        View home = home(AppDriver.STUDENT);
        // A student without VIP set gets the membership alert from each of these five entries. The
        // drain before each click makes the assertNull mean that this click started nothing.
        for (int id : new int[]{R.id.btn_study_report, R.id.btn_examination_testing, R.id.btn_examination_evaluation,
                R.id.btn_study_homework, R.id.iv_yingyu}) {
            Home.drain(main);
            click(home.findViewById(id));
            assertEquals("请充值会员使用该功能", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void vipEntriesOpenForAVipStudent() {
        // Set before home(), so the login and the tab read student1 with VIP type "2". The two
        // testing entries then reach TestingActivity with different tags, "lian" and "ce".
        TestServer.setVip("student1", "2");
        View home = home(AppDriver.STUDENT);
        assertEquals("lian", opens(home, R.id.btn_study_report, TestingActivity.class).getStringExtra("tag"));
        assertEquals("ce", opens(home, R.id.btn_examination_testing, TestingActivity.class).getStringExtra("tag"));
        opens(home, R.id.btn_examination_evaluation, MyStudyReportActivity.class);
        opens(home, R.id.btn_study_homework, TestAssemblyActivity.class);
        assertEquals("jp", opens(home, R.id.iv_yingyu, WeiKeSelectYYActivity.class).getStringExtra("tag"));
    }

    @Test
    public void vipTeacherOpensTheClassStudyReport() {
        // A teacher needs VIP too: teacher1 gets type "2" before logging in, so btn_study_reportt
        // opens the class report instead of prompting.
        TestServer.setVip("teacher1", "2");
        View home = home(AppDriver.TEACHER);
        opens(home, R.id.btn_study_reportt, TeacherStudyReportActivity.class);
    }

    @Test
    public void shareInvitePosterToWeChatAndQQ() {
        // Installing the WeChat package lets the share popup go on to WXEntryActivity. Under test,
        // that screen ends with the 分享取消 toast.
        install("com.tencent.mm", 1);
        View home = home(AppDriver.STUDENT);
        Home.drain(main);
        click(home.findViewById(R.id.btn_share_timeine));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pop.findViewById(R.id.btn_wechat));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        follow(main, WXEntryActivity.class);
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
        // Cleared so that the QQ wait below cannot be met by the toast the WeChat share left.
        ShadowToast.reset();
        click(pop.findViewById(R.id.btn_qq));
        // QQ's cancel toast is waited for, since it is not yet there when the click returns.
        waitFor(() -> "分享取消".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recommendedAppDownloadsAndGoesToTheInstaller() throws Exception {
        View home = home(AppDriver.STUDENT);
        RecyclerView apps = home.findViewById(R.id.recyclerView_app);
        click(item(apps, 0));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView start = d.findViewById(R.id.start);
        // The dialog for the first recommended app starts at 下载. After the download completes the
        // same button reads 安装, and a second click starts the package installer.
        assertEquals("下载", start.getText().toString());
        click(start);
        waitFor(() -> "安装".equals(start.getText().toString()));
        Home.drain(main);
        click(start);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The test server serves the APK as the text "package " plus the package name. Reading the
        // file behind the intent's URI shows that the downloaded file is the one handed to the
        // installer.
        assertEquals("package wawayaya.kids_iread", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void installedRecommendedAppCanBeUninstalled() {
        // With wawayaya.kids_iread already installed, its row shows text_unload. Clicking it
        // starts ACTION_DELETE on "package:" plus the package name.
        install("wawayaya.kids_iread", 1);
        View home = home(AppDriver.STUDENT);
        View unload = item(home.findViewById(R.id.recyclerView_app), 0).findViewById(R.id.text_unload);
        Home.drain(main);
        click(unload);
        Intent uninstall = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:wawayaya.kids_iread", uninstall.getDataString());
    }

    @Test
    public void moreAppsListsTheAppsToDownload() {
        View home = home(AppDriver.STUDENT);
        click(home.findViewById(R.id.btn_more_app));
        AppActivity apps = follow(main, AppActivity.class);
        // In the full app list, clicking a row starts an intent whose data is the APK's URL under
        // the server's upload path.
        click(item(apps.findViewById(R.id.recyclerView), 0));
        assertEquals("http://api.product.eduapp.example:8020/upload/apps/wawayaya.kids_iread.apk",
                shadowOf(apps).getNextStartedActivity().getDataString());
    }

    @Test
    public void pictureBooksDownloadTheirComponentWhenMissing() throws Exception {
        View home = home(AppDriver.STUDENT);
        // sunflowerUrl is private, so it is read by reflection. The wait below holds until the
        // field is no longer the empty string.
        java.lang.reflect.Field url = FragmentMain.class.getDeclaredField("sunflowerUrl");
        url.setAccessible(true);
        FragmentMain tab = Home.tab(main, FragmentMain.class);
        waitFor(() -> !"".equals(url.get(tab))); // the component's download path has arrived
        Home.drain(main);
        click(home.findViewById(R.id.iv_yingyuhuiben));
        // Without the component installed, the click shows this toast and downloads the
        // component's APK. The installer intent arrives later, hence the second wait.
        assertEquals("正在为您下载组件，请安装后使用", ShadowToast.getTextOfLatestToast());
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("package com.esread.sunflowerstudent", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }

    @Test
    public void pictureBooksRefusedByTheServiceShowItsMessage() {
        // With the component installed, the click goes to the service instead. The fresh server
        // refuses AppDriver.STUDENT with the 暂未开通英语绘本 message.
        install("com.esread.sunflowerstudent", 1);
        View home = home(AppDriver.STUDENT);
        click(home.findViewById(R.id.iv_yingyuhuiben));
        waitFor(() -> "暂未开通英语绘本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void liveClassWithoutAClassOffersToJoinOne() throws Exception {
        // A student registered through Client from another device has not joined a class. For it,
        // the live-class entry shows a MaterialDialog whose positive button leads to
        // MyClassActivity. The array after it is the account in the same form as AppDriver's.
        Client.registerStudent("student9", "13900000009", "abc123");
        View home = home(new String[]{"tv_stu", "student9", "abc123"});
        click(home.findViewById(R.id.iv_zhibo));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        Home.drain(main);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        follow(main, MyClassActivity.class);
    }

    @Test
    public void liveClassRefusedByTheServiceShowsItsMessage() {
        // AppDriver.STUDENT gets the service's refusal toast instead of the join-a-class prompt.
        View home = home(AppDriver.STUDENT);
        click(home.findViewById(R.id.iv_zhibo));
        waitFor(() -> "暂未开通直播课堂".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loggedOutClickGoesToLogin() {
        // With no account passed, clicking the check-in entry starts LoginActivity.
        View home = home(null);
        Home.drain(main);
        click(home.findViewById(R.id.btn_sign));
        assertEquals(com.tellelin.eduplus.view.login.LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
