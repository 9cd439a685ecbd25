/*
 * Drives the me tab (FragmentMy) of MainActivity for each role, checking which entries show and
 * which screens they open. As in HomeTabTest, each test resets the test server, logs in through
 * Home.main and clicks through AppDriver. opens() drains earlier started screens, clicks, and
 * returns the followed activity so that a test can read its intent or views. guideUrl builds on
 * opens to read the URL the guide's WebView last loaded, which differs by role. VIP types and a
 * new release are put on the server before the screens that read them.
 */
package com.tellelin.eduplus.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.aboutUs.AboutUsActivity;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.bookshelf.BookshelfActivity;
import com.tellelin.eduplus.view.classmanager.ClassManagerActivity;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.homeworklist.HomeworkListActivity3;
import com.tellelin.eduplus.view.homeworkmanager.HomeWorkManagerActivity;
import com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager.ParentHomeWorkManagerActivity;
import com.tellelin.eduplus.view.message.MessageListActivity;
import com.tellelin.eduplus.view.myclass.MyClassActivity;
import com.tellelin.eduplus.view.myprofile.MyProfileActivity;
import com.tellelin.eduplus.view.newComer.NNewComerActivity;
import com.tellelin.eduplus.view.newComer.NewComerActivity;
import com.tellelin.eduplus.view.video.VideoActivity;
import com.tellelin.eduplus.view.writingpad.WritingPadActivity;

import eduserver.HomeApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * Set by me() and used by opens() to find the screen each click starts. It is replaced on
     * every me() call.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private View me(String[] account) {
        main = Home.main(account);
        return Home.tab(main, FragmentMy.class).getView();
    }

    /**
     * Draining first makes follow pick up the screen started by this click, not one queued by the
     * login or an earlier entry. Returning the typed activity lets callers read its intent or
     * views.
     */
    private <T extends Activity> T opens(View me, int id, Class<T> screen) {
        Home.drain(main);
        click(me.findViewById(id));
        return follow(main, screen);
    }

    /**
     * Opens the guide screen and returns the last URL its WebView loaded. The URL's path ends in
     * the role's own guide page.
     */
    private String guideUrl(View me) {
        NNewComerActivity guide = opens(me, R.id.btn_my_xinshouzhiyin, NNewComerActivity.class);
        return shadowOf((android.webkit.WebView) guide.findViewById(R.id.WebView)).getLastLoadedUrl();
    }

    @Test
    public void studentEntriesOpenTheirScreens() {
        View me = me(AppDriver.STUDENT);
        // The VIP and shopping-cart entries show for a student. The teacher test checks that they
        // are hidden for a teacher.
        assertTrue(me.findViewById(R.id.btn_join_vip).isShown() && me.findViewById(R.id.btn_my_shopcar).isShown());
        opens(me, R.id.btn_bookshelf, BookshelfActivity.class);
        opens(me, R.id.btn_homework, HomeworkListActivity3.class);
        opens(me, R.id.btn_my_banji, MyClassActivity.class);
        opens(me, R.id.btn_my_shouxieban, WritingPadActivity.class);
        opens(me, R.id.btn_my_gywm, AboutUsActivity.class);
        opens(me, R.id.iv_photo, MyProfileActivity.class);
        opens(me, R.id.rel_message, MessageListActivity.class);
        assertEquals("http://api.learning-portal.example:54/studentGuide/index.html", guideUrl(me));
    }

    @Test
    public void parentEntriesOpenTheirScreens() {
        View me = me(AppDriver.PARENT);
        assertEquals(View.GONE, me.findViewById(R.id.btn_my_banji).getVisibility());
        // A parent's homework entry opens the parent manager with a long subjectId extra, 21 here.
        assertEquals(21L, opens(me, R.id.btn_homework, ParentHomeWorkManagerActivity.class).getIntent().getLongExtra("subjectId", -1));
        assertEquals("http://api.learning-portal.example:54/parentGuide/index.html", guideUrl(me));
    }

    @Test
    public void teacherEntriesOpenTheirScreens() {
        View me = me(AppDriver.TEACHER);
        for (int id : new int[]{R.id.btn_join_vip, R.id.btn_join_hehe, R.id.btn_my_CDKey, R.id.btn_my_shopcar, R.id.tv_isvip}) {
            assertFalse(me.findViewById(id).isShown()); // 开通会员, 蛙豆, 激活码, 购物车 are not a teacher's
        }
        opens(me, R.id.btn_homework, HomeWorkManagerActivity.class);
        opens(me, R.id.btn_my_banji, ClassManagerActivity.class);
        assertEquals("http://api.learning-portal.example:54/teacherGuide/index.html", guideUrl(me));
    }

    @Test
    public void vipStudentSeesItsVipTypes() {
        // "1,2" gives student1 two VIP types. The me tab lists one line per type, 1 as 小学会员 and 2
        // as 初中会员, each followed by a space and the first by a newline.
        TestServer.setVip("student1", "1,2");
        View me = me(AppDriver.STUDENT);
        // The third child of the tab bar selects the me tab. The VIP texts are checked after that
        // selection.
        click(((android.view.ViewGroup) main.findViewById(R.id.tab)).getChildAt(2));
        assertEquals("小学会员 \n初中会员 ", ((TextView) me.findViewById(R.id.my_vip_info)).getText().toString());
        assertEquals("已是会员", ((TextView) me.findViewById(R.id.tv_isvip)).getText().toString());
    }

    @Test
    public void guideVideosPlayTheIntroVideos() {
        View me = me(AppDriver.STUDENT);
        NNewComerActivity guide = opens(me, R.id.btn_my_xinshouzhiyin, NNewComerActivity.class);
        click(guide.findViewById(R.id.m_right_layout));
        NewComerActivity videos = follow(guide, NewComerActivity.class);
        // Both video entries start VideoActivity from the same NewComerActivity: btn_down with
        // VIDEOTYPE "1" and iv_video1 with "2".
        click(videos.findViewById(R.id.btn_down));
        assertEquals("1", follow(videos, VideoActivity.class).getIntent().getStringExtra(VideoActivity.VIDEOTYPE));
        click(videos.findViewById(R.id.iv_video1));
        assertEquals("2", follow(videos, VideoActivity.class).getIntent().getStringExtra(VideoActivity.VIDEOTYPE));
    }

    @Test
    public void appUpdateDownloadsTheNewVersionAndGoesToTheInstaller() throws Exception {
        View me = me(AppDriver.STUDENT);
        click(me.findViewById(R.id.btn_my_version_number));
        // On a fresh server the version check finds nothing newer and reports the current version,
        // 1.0.
        waitFor(() -> ("当前已是最新版本" + "1.0").equals(ShadowToast.getTextOfLatestToast()));
        // Publishes version code 2 with its APK name and notes on the running server, so the next
        // check shows the update dialog.
        HomeApi.release(TestServer.start(), 2, "eduplus-2.apk", "修复了一些问题");
        click(me.findViewById(R.id.btn_my_version_number));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        Home.drain(main);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The test server serves this APK as the text "eduplus 2". Reading it back from the
        // installer intent's file shows that the new version was downloaded.
        assertEquals("eduplus 2", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
    }
}
