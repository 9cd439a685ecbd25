/*
 * Robolectric tests of sign-in and the account steps tied to it, each against a fresh test server.
 * Most tests pass the privacy dialog and pick a role, either through AppDriver.login or
 * loginScreen. They then type into fields, click, and wait for the stored login state, a tip, a
 * toast or the server's record. They cover student, teacher and parent accounts, password and SMS
 * sign-in, remembered credentials, the privacy prompt, a forced password change and phone binding.
 * SMS codes are read back from TestServer, never typed as fixed values.
 */
package com.tellelin.eduplus.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.editpwd.EditPWDActivity;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.phonebinding.PhoneBindingActivity;
import com.tellelin.eduplus.view.splash.SplashPrivacy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.account.Ui.tip;
import static com.tellelin.eduplus.account.Ui.type;
import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The login screen with the privacy policy agreed and the role picked. */
    private static LoginActivity loginScreen(int role) {
        // setup takes the activity through create, start and resume, which shows the privacy
        // dialog that the next line agrees to.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        // role is a view id such as R.id.tv_stu or R.id.tv_teacher; clicking it picks the role the
        // way a user would.
        click(login.findViewById(role));
        return login;
    }

    @Test
    public void studentLogsInWithAccountAndPassword() {
        // AppDriver.login signs in the given account and returns the login screen it used.
        LoginActivity login = AppDriver.login(AppDriver.STUDENT);
        assertTrue(SP4Obj.isLogin());
        assertEquals("student1", SP4Obj.getStudent().getSUsername());
        assertFalse(SP4Obj.getToken().isEmpty());
        // A successful login closes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedPrivacyPolicyIsAskedAgainAndItsFullTextCanBeAgreed() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.findViewById(R.id.btn_disagree));
        // Disagreeing only closes the dialog; the login button then shows a new dialog instead of
        // logging in.
        assertFalse(first.isShowing());
        click(login.findViewById(R.id.btn_login));
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(first, again);
        assertTrue(again.isShowing());
        assertFalse(SP4Obj.isLogin());

        click(again.findViewById(R.id.tv_yinxixieyi));
        SplashPrivacy policy = follow(login, SplashPrivacy.class);
        SubsamplingScaleImageView text = policy.findViewById(R.id.imageView);
        waitFor(() -> text.getSWidth() > 0); // the policy's full text (a picture) has loaded
        click(policy.findViewById(R.id.btn_agree));
        assertTrue(policy.isFinishing());
        // The first-open flag reads false after agreeing; true is only the default for a missing
        // key.
        assertFalse(SPUtils.getInstance().getBoolean("firstopenxieyi", true));
    }

    @Test
    public void teacherRoleHidesRegistrationAndThirdPartySignIn() {
        LoginActivity login = loginScreen(R.id.tv_teacher);
        // The teacher role is stored as login type "2".
        assertEquals("2", SPUtils.getInstance().getString("login_type"));
        assertEquals(View.GONE, login.findViewById(R.id.tv_register).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.third_login_linear).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.lin_select).getVisibility());
        type(login, R.id.editText, "teacher1");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.btn_login));
        // Waits for the stored login state, since the server's reply has not come back when the
        // click returns.
        waitFor(SP4Obj::isLogin);
        assertEquals("李老师", SP4Obj.getStudent().getSName());
    }

    @Test
    public void rememberedAccountAndPasswordAreFilledInNextTime() {
        LoginActivity login = loginScreen(R.id.tv_stu);
        // Ticks the remember-password box before the account and password are typed.
        login.findViewById(R.id.m_cb_check_password).performClick();
        type(login, R.id.editText, "student1");
        type(login, R.id.et_pwd, "123456");
        click(login.findViewById(R.id.btn_login));
        waitFor(SP4Obj::isLogin);

        // A second login screen, built after the first login, must read back the remembered
        // values.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("student1", ((EditText) next.findViewById(R.id.editText)).getText().toString());
        assertEquals("123456", ((EditText) next.findViewById(R.id.et_pwd)).getText().toString());
    }

    @Test
    public void aPasswordNotRememberedIsNotKept() {
        AppDriver.login(AppDriver.STUDENT);
        // Without the box ticked, the stored password key holds no text.
        assertEquals("", SPUtils.getInstance().getString("sp_login_pwd"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = loginScreen(R.id.tv_stu);
        type(login, R.id.editText, "student1");
        type(login, R.id.et_pwd, "999999");
        click(login.findViewById(R.id.btn_login));
        // The tip must be the server's own message for a wrong password, compared word for word.
        waitFor(() -> "用户名或密码错误".equals(tip()));
        assertFalse(SP4Obj.isLogin());
    }

    @Test
    public void emptyPasswordIsNotSent() {
        LoginActivity login = loginScreen(R.id.tv_stu);
        type(login, R.id.editText, "student1");
        click(login.findViewById(R.id.btn_login));
        // Checked right after the click with no wait, so the empty password is refused on the
        // device before any request is sent.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentLogsInWithPhoneAndSmsCode() {
        LoginActivity login = loginScreen(R.id.tv_stu);
        click(login.findViewById(R.id.user_vericode));
        type(login, R.id.editText, "13800000001");
        click(login.findViewById(R.id.btn_verification));
        // Waits until the test server has recorded a code for this phone and purpose; in SMS mode
        // that code goes into the password field.
        waitFor(() -> TestServer.smsCode("13800000001", "USER_REGISTER") != null);
        waitFor(() -> "发送成功".equals(tip()));
        type(login, R.id.et_pwd, TestServer.smsCode("13800000001", "USER_REGISTER"));
        click(login.findViewById(R.id.btn_login));
        waitFor(SP4Obj::isLogin);
        assertEquals("student1", SP4Obj.getStudent().getSUsername());
    }

    @Test
    public void studentWithTheParentsPasswordMustSetANewOne() {
        // the parent changes his password to the student's
        AppDriver.login(AppDriver.PARENT);
        // Setting the parent's password to the student's makes the two accounts share one; the
        // change also logs the parent out.
        EditPWDActivity edit = Robolectric.buildActivity(EditPWDActivity.class).setup().get();
        type(edit, R.id.ed_update_pwd_old, "654321");
        type(edit, R.id.ed_update_pwd, "123456");
        type(edit, R.id.ed_update_pwds, "123456");
        click(edit.findViewById(R.id.btn_submit));
        waitFor(() -> !SP4Obj.isLogin());

        LoginActivity login = AppDriver.login(AppDriver.STUDENT);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The student's login is answered with a dialog asking for a different password; findEdit
        // walks the dialog's views to find its input.
        assertEquals("请修改密码，不要与家长端密码相同", tip());
        findEdit(ask.getWindow().getDecorView()).setText("abc123 "); // the space is trimmed, as at every login
        click(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the new password closes the login screen and shows a success toast.
        waitFor(login::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server's stored sPassword is upper-cased before it is compared, so the letter case
        // of the stored value does not matter.
        assertEquals("E99A18C428CB38D5F260853678922E03",
                TestServer.start().store.account("student1").getString("sPassword").toUpperCase());
    }

    /**
     * Depth-first search of a view tree for the first EditText; returns null when the tree has
     * none.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void accountWithoutPhoneBindsOneAfterLogin() {
        // The array holds the role's view id name, the user name and the password; student2 has no
        // phone bound, so login goes on to phone binding.
        LoginActivity login = AppDriver.login(new String[]{"tv_stu", "student2", "123456"});
        PhoneBindingActivity bind = follow(login, PhoneBindingActivity.class);
        type(bind, R.id.number_phone_binding, "13900000009");
        click(bind.findViewById(R.id.btn_verification_phone_binding));
        waitFor(() -> TestServer.smsCode("13900000009", "USER_REGISTER") != null);
        type(bind, R.id.et_verification_phone_binding, TestServer.smsCode("13900000009", "USER_REGISTER"));
        click(bind.findViewById(R.id.btn_phone_binding));
        waitFor(bind::isFinishing);
        follow(bind, MainActivity.class);
        // Gives the main screen time to run before the stored account is checked.
        advance(1500);
        assertEquals("13900000009", SP4Obj.getStudent().getsPhone());
        // Both the account stored on the device and the server's record must carry the new phone.
        assertEquals("13900000009", TestServer.start().store.account("student2").getString("sPhone"));
    }

    @Test
    public void givingUpPhoneBindingLogsOut() {
        LoginActivity login = AppDriver.login(new String[]{"tv_stu", "student2", "123456"});
        PhoneBindingActivity bind = follow(login, PhoneBindingActivity.class);
        // Going back asks first, and confirming logs out and ends on the main screen.
        bind.onBackPressed();
        assertEquals("如果不绑定手机将无法登录", tip());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(SP4Obj.isLogin());
        follow(bind, MainActivity.class);
    }
}
