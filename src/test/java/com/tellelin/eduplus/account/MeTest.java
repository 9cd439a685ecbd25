/*
 * Robolectric tests of the me tab and the screens it opens, each against a fresh test server.
 * meTab logs in, opens the main screen, switches to the third bottom tab and keeps the
 * MainActivity for later follow calls. profile also taps the photo and waits until the profile
 * shows the account's fixture school. The tests cover account details, the school, photo upload,
 * deregistration, a new phone, the stage choice, a password change and logout. Most confirm the
 * result in the server's records through TestServer.
 */
package com.tellelin.eduplus.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.checkstageid.CheckStageIdActivity;
import com.tellelin.eduplus.view.editpwd.EditPWDActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.fragmentmy8.FragmentMy;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.myprofile.MyProfileActivity;
import com.tellelin.eduplus.view.myprofile.replacePhoneNumber.ReplacePhoneNumberActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.tellelin.eduplus.account.Ui.tip;
import static com.tellelin.eduplus.account.Ui.type;
import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.texts;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Set by meTab, so that follow can watch this activity for the screen it starts.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** Logs in, opens the main screen and its "me" tab; returns the tab's view. */
    private View meTab(String[] account) {
        AppDriver.login(account);
        main = Ui.main();
        click(((ViewGroup) main.findViewById(R.id.tab)).getChildAt(2));
        FragmentMy my = (FragmentMy) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMy).findFirst().get();
        // The tab must be both visible and marked user-visible before its views are read.
        assertTrue(my.isVisible() && my.getUserVisibleHint());
        return my.getView();
    }

    private MyProfileActivity profile() {
        click(meTab(AppDriver.STUDENT).findViewById(R.id.iv_photo));
        MyProfileActivity profile = follow(main, MyProfileActivity.class);
        // Waits until the profile's request has filled in the school, so every caller gets a
        // loaded screen.
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("实验中学"));
        return profile;
    }

    @Test
    public void meTabShowsNameStudyDaysAndVipStatus() {
        TestServer.setVip("student1", "2");
        View me = meTab(AppDriver.STUDENT);
        // The VIP label arrives from the server after the tab opens, so it is awaited; the other
        // fields are then read at once.
        waitFor(() -> "已是会员".equals(((TextView) me.findViewById(R.id.tv_isvip)).getText().toString()));
        assertEquals("张小明", ((TextView) me.findViewById(R.id.my_user_name)).getText().toString());
        // Only the shape of the study-days text is matched, since the count is not fixed here.
        assertTrue(((TextView) me.findViewById(R.id.my_learning_days)).getText().toString().matches("学习第\\d+天"));
        assertEquals("初中会员", ((TextView) me.findViewById(R.id.my_vip_info)).getText().toString().trim());
    }

    @Test
    public void profileShowsTheAccountAndSavesTheSchool() {
        MyProfileActivity profile = profile();
        assertTrue(texts(profile.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("张小明", "student1", "13800000001", "男")));
        click(profile.findViewById(R.id.btn_my_school));
        // The school is asked for in a MaterialDialog, whose input the test fills directly.
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("第二中学");
        click(input.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "第二中学".equals(TestServer.start().store.account("student1").getString("stageName")));
    }

    @Test
    public void profilePhotoIsUploaded() throws IOException {
        MyProfileActivity profile = profile();
        click(profile.findViewById(R.id.ll_my_photo));
        // A four-byte file in the cache directory is written as the picked photo.
        File picked = new File(profile.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The tap starts a pick intent for a result, and the test answers it with RESULT_OK and
        // the file's URI.
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Waits until the server's stored photo path contains the upload folder.
        waitFor(() -> TestServer.start().store.account("student1").getString("headPortraitPath").contains("/upload/"));
    }

    @Test
    public void accountIsDeregisteredWithPasswordAndSmsCode() {
        MyProfileActivity profile = profile();
        click(profile.findViewById(R.id.btn_my_logoff));
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A wrong password comes first: the server's error tip is shown and the flow stops there.
        input.getInputEditText().setText("000000");
        click(input.getActionButton(DialogAction.POSITIVE));
        waitFor(() -> "密码错误".equals(tip()));

        click(profile.findViewById(R.id.btn_my_logoff));
        input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("123456");
        click(input.getActionButton(DialogAction.POSITIVE));
        MaterialDialog password = input;
        // Waits until a new dialog, not the password one, is showing; it takes the SMS code.
        waitFor(() -> ShadowDialog.getLatestDialog() != password && ShadowDialog.getLatestDialog().isShowing());
        MaterialDialog code = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The code is the one the test server recorded for this phone with the USER_LOGOFF
        // purpose.
        code.getInputEditText().setText(TestServer.smsCode("13800000001", "USER_LOGOFF"));
        click(code.getActionButton(DialogAction.POSITIVE));
        waitFor(profile::isFinishing);
        assertFalse(SP4Obj.isLogin());
        follow(profile, LoginActivity.class);
        try {
            // store.account throws IllegalArgumentException for an unknown user, so reaching fail
            // means the account is still kept.
            TestServer.start().store.account("student1");
            fail("account still kept");
        } catch (IllegalArgumentException dropped) {
            // the server no longer holds it
        }
    }

    @Test
    public void boundPhoneIsReplacedWithSmsCodeAndPassword() {
        MyProfileActivity profile = profile();
        click(profile.findViewById(R.id.btn_my_phone));
        ReplacePhoneNumberActivity replace = follow(profile, ReplacePhoneNumberActivity.class);
        // The code for the new phone is requested with the USER_REGISTER purpose, read back and
        // sent together with the account password.
        type(replace, R.id.et_phone_register, "13900000031");
        click(replace.findViewById(R.id.btn_verification_register));
        waitFor(() -> TestServer.smsCode("13900000031", "USER_REGISTER") != null);
        type(replace, R.id.et_verification_register, TestServer.smsCode("13900000031", "USER_REGISTER"));
        type(replace, R.id.et_pwd_register, "123456");
        click(replace.findViewById(R.id.btn_register_we_chat));
        waitFor(replace::isFinishing);
        assertEquals("绑定手机成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13900000031", TestServer.start().store.account("student1").getString("sPhone"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen stage's background picture is read
    public void mainStageIsChosenFromTheBaseDataStages() {
        MyProfileActivity profile = profile();
        // The stage grid is built from stored base data, so it is opened only once that data is
        // stored.
        waitFor(() -> SP4Obj.getStageList() != null && !SP4Obj.getStageList().isEmpty());
        click(profile.findViewById(R.id.btn_my_grade));
        CheckStageIdActivity stage = follow(profile, CheckStageIdActivity.class);
        View high = null;
        ViewGroup grid = stage.findViewById(R.id.recyclerView);
        // Searches the grid's cells for the one whose text is the wanted stage; if several match,
        // the last one wins.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.tv_stage);
            if (cell != null && "高中".equals(((TextView) cell).getText().toString())) high = cell;
        }
        click(high);
        // the chosen stage's text stands out from its background
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // Laid out again at 480 px wide so the selection is drawn, and the chosen cell is looked
        // up afresh because cells can be rebound.
        grid.layout(0, 0, 480, grid.getMeasuredHeight());
        TextView chosen = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.tv_stage);
            if (cell != null && "高中".equals(((TextView) cell).getText().toString())) chosen = (TextView) cell;
        }
        Bitmap bg = ((BitmapDrawable) chosen.getBackground()).getBitmap();
        // Samples the centre pixel of the background bitmap and needs a contrast ratio of at least
        // 4.5 against the text colour.
        assertTrue(ColorUtils.calculateContrast(chosen.getCurrentTextColor(), bg.getPixel(bg.getWidth() / 2, bg.getHeight() / 2)) >= 4.5);
        click(stage.findViewById(R.id.btn_submit));
        assertTrue(stage.isFinishing());
        // Submitting stores the chosen stage as the main stage.
        assertEquals("高中", SP4Obj.getMainStage().getStageName());
    }

    @Test
    public void passwordChangeAsksToLogInAgainWithTheNewOne() {
        click(meTab(AppDriver.PARENT).findViewById(R.id.btn_my_edit_pwd));
        EditPWDActivity edit = follow(main, EditPWDActivity.class);
        // A wrong old password comes first; the tip is the server's error and the user stays
        // logged in.
        type(edit, R.id.ed_update_pwd_old, "111111");
        type(edit, R.id.ed_update_pwd, "abc123");
        type(edit, R.id.ed_update_pwds, "abc123");
        click(edit.findViewById(R.id.btn_submit));
        waitFor(() -> "原密码错误".equals(tip()));

        type(edit, R.id.ed_update_pwd_old, "654321");
        click(edit.findViewById(R.id.btn_submit));
        waitFor(() -> !SP4Obj.isLogin());
        // Success logs the user out, and the pause lets the edit screen move on to login.
        advance(1500);
        follow(edit, LoginActivity.class);
        // Logging in as the parent with the new password shows that the server kept it.
        AppDriver.login(new String[]{"tv_patriarch", "parent1", "abc123"});
        assertEquals("parent1", SP4Obj.getStudent().getSUsername());
    }

    @Test
    public void logOutReturnsToHomeTabAndLogin() {
        click(meTab(AppDriver.STUDENT).findViewById(R.id.btn_my_exit));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定退出吗？", tip());
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(SP4Obj.isLogin());
        // Logging out switches the main screen back to the home tab before login opens.
        assertTrue(main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentMain && f.getUserVisibleHint()));
        follow(main, LoginActivity.class);
    }
}
