/*
 * Tests QQ and WeChat sign-in and how the server remembers each third-party identity.
 * loginScreen() opens the student login. qqSignIn() goes straight to the main screen.
 * wechatSignIn() passes through WXEntryActivity, which leads either to the main screen or, on
 * first use, to a bind-or-register choice. Tests clear local login with SP4Obj.removeLoginInfo and
 * sign in again to check that the same account comes back. bindChoice() reaches the
 * bind-or-register screens that a QQ-made account is sent to from the home tab's live-class icon.
 */
package com.tellelin.eduplus.account;

import android.support.v4.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.myprofile.BindOrRegisterAccount;
import com.tellelin.eduplus.view.myprofile.bindold.BindOldActivity;
import com.tellelin.eduplus.view.myprofile.registernew.RegisterNewActivity;
import com.tellelin.eduplus.view.weChatShare.WechatLoginActivity;
import com.tellelin.eduplus.view.weChatShare.wechatBinding.WechatBindingActivity;
import com.tellelin.eduplus.view.weChatShare.wechatRegister.WechatRegisterActivity;
import com.tellelin.eduplus.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.tellelin.eduplus.account.Ui.tip;
import static com.tellelin.eduplus.account.Ui.type;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    private static LoginActivity loginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Unlike the other test classes, the agreement dialog is clicked only while firstopenxieyi
        // reads true (its default when unset). Tests here open the login screen more than once,
        // and this guard keeps a later open from clicking a dialog by that flag's state.
        if (SPUtils.getInstance().getBoolean("firstopenxieyi", true))
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        click(login.findViewById(R.id.tv_stu));
        return login;
    }

    /** Signs in with QQ from the login screen; returns it once the main screen is started. */
    private static LoginActivity qqSignIn() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.QQ_login));
        // The login screen finishing marks a completed QQ sign-in; callers follow it to
        // MainActivity when they need the main screen.
        waitFor(login::isFinishing);
        return login;
    }

    /** Signs in with WeChat from the login screen; returns WeChat's answer screen once it is done. */
    private static WXEntryActivity wechatSignIn() {
        LoginActivity login = loginScreen();
        click(login.findViewById(R.id.weChat_login));
        WXEntryActivity entry = follow(login, WXEntryActivity.class);
        // The answer screen finishing ends the WeChat round trip; the caller follows it to
        // MainActivity or WechatLoginActivity, depending on whether the identity is already known.
        waitFor(entry::isFinishing);
        return entry;
    }

    @Test
    public void qqSignInCreatesAnAccountOnceAndFindsItNextTime() {
        follow(qqSignIn(), MainActivity.class);
        assertTrue(SP4Obj.isLogin());
        String id = SP4Obj.getStudent().getStudentId();
        assertEquals("QQ user", SP4Obj.getStudent().getSName());
        // A fresh QQ account is expected to have rebind "0"; qqAccountTakesANewUsername checks it
        // no longer is after a username is taken.
        assertEquals("0", SPUtils.getInstance().getString("rebind"));

        // Clearing local login forces the second sign-in to be resolved by the server; an equal
        // studentId shows no second account was made.
        SP4Obj.removeLoginInfo();
        qqSignIn();
        assertEquals(id, SP4Obj.getStudent().getStudentId());
    }

    @Test
    public void firstWechatSignInOffersBindingOrRegistering() {
        WechatLoginActivity choice = follow(wechatSignIn(), WechatLoginActivity.class);
        // Until the user binds or registers, a first WeChat sign-in leaves nobody logged in.
        assertFalse(SP4Obj.isLogin());
        click(choice.findViewById(R.id.weChat_login_register_button));
        follow(choice, WechatRegisterActivity.class);
        // The choice screen stays usable after starting the register screen, so both buttons are
        // checked from the same instance.
        click(choice.findViewById(R.id.weChat_login_binding_button));
        follow(choice, WechatBindingActivity.class);
    }

    @Test
    public void wechatBoundToAnAccountLogsInToItNextTime() {
        WechatLoginActivity choice = follow(wechatSignIn(), WechatLoginActivity.class);
        click(choice.findViewById(R.id.weChat_login_binding_button));
        WechatBindingActivity bind = follow(choice, WechatBindingActivity.class);
        type(bind, R.id.editText_wechat_binding, "student1");
        // A wrong password first checks the server's refusal; 123456 is the password the tests
        // expect student1 to have (also used in qqAccountBindsToAnOldAccountAndLogsInAgain).
        type(bind, R.id.editText_pwd_binding, "999999");
        click(bind.findViewById(R.id.btn_login_binding));
        waitFor(() -> "用户名或密码错误".equals(tip()));
        type(bind, R.id.editText_pwd_binding, "123456");
        click(bind.findViewById(R.id.btn_login_binding));
        // Binding logs in directly, so login state rather than a finishing screen is awaited.
        waitFor(SP4Obj::isLogin);
        follow(bind, MainActivity.class);

        SP4Obj.removeLoginInfo();
        // Once bound, a new WeChat sign-in skips the choice and lands on the main screen as
        // student1.
        follow(wechatSignIn(), MainActivity.class);
        assertEquals("student1", SP4Obj.getStudent().getSUsername());
    }

    @Test
    public void wechatRegistrationCreatesAnAccountWithPhone() {
        WechatLoginActivity choice = follow(wechatSignIn(), WechatLoginActivity.class);
        click(choice.findViewById(R.id.weChat_login_register_button));
        WechatRegisterActivity reg = follow(choice, WechatRegisterActivity.class);
        type(reg, R.id.et_account_register, "wxstudent");
        type(reg, R.id.et_name_register, "微信同学");
        type(reg, R.id.et_phone_register, "13900000011");
        click(reg.findViewById(R.id.btn_verification_register));
        waitFor(() -> TestServer.smsCode("13900000011", "USER_REGISTER") != null);
        type(reg, R.id.et_verification_register, TestServer.smsCode("13900000011", "USER_REGISTER"));
        type(reg, R.id.et_pwd_register, "abc123");
        type(reg, R.id.et_repeat_pwd_register, "abc123");
        click(reg.findViewById(R.id.btn_register_we_chat));
        waitFor(SP4Obj::isLogin);
        follow(reg, MainActivity.class);
        assertEquals("wxstudent", SP4Obj.getStudent().getSUsername());
        // Reads the account record on the server side to check that the phone given at
        // registration was stored with it.
        assertEquals("13900000011", TestServer.start().store.account("wxstudent").getString("sPhone"));
    }

    /** A QQ-made account asks to bind before live classes; returns the bind-or-register screen. */
    private static BindOrRegisterAccount bindChoice() {
        qqSignIn();
        MainActivity main = Ui.main();
        // The home tab is found among the attached fragments; get() throws if no FragmentMain is
        // present.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentMain).findFirst().get();
        // For the QQ-made account the live-class icon shows a MaterialDialog, whose positive
        // button starts the bind-or-register screen.
        click(home.getView().findViewById(R.id.iv_zhibo));
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        click(ask.getActionButton(DialogAction.POSITIVE));
        return follow(main, BindOrRegisterAccount.class);
    }

    @Test
    public void qqAccountBindsToAnOldAccountAndLogsInAgain() {
        BindOrRegisterAccount choice = bindChoice();
        click(choice.findViewById(R.id.btn_bing));
        BindOldActivity bind = follow(choice, BindOldActivity.class);
        type(bind, R.id.et_account_register, "student1");
        type(bind, R.id.et_phone_register, "13800000001");
        click(bind.findViewById(R.id.btn_verification_register));
        // Binding uses its own SMS purpose, USER_BIND, so codes for other purposes are not
        // accepted here.
        waitFor(() -> TestServer.smsCode("13800000001", "USER_BIND") != null);
        type(bind, R.id.et_verification_register, TestServer.smsCode("13800000001", "USER_BIND"));
        type(bind, R.id.et_pwd_register, "123456");
        click(bind.findViewById(R.id.btn_register_we_chat));
        waitFor(bind::isFinishing);
        assertEquals("绑定成功，需要重新登录", ShadowToast.getTextOfLatestToast());
        // Binding ends the session: login info is cleared and the login screen is started, as the
        // toast says.
        assertFalse(SP4Obj.isLogin());
        follow(bind, LoginActivity.class);

        // After binding, the same QQ identity resolves to student1 instead of the QQ-made account.
        qqSignIn();
        assertEquals("student1", SP4Obj.getStudent().getSUsername());
    }

    @Test
    public void qqAccountTakesANewUsername() {
        BindOrRegisterAccount choice = bindChoice();
        // The id is taken before registering so the test can show that the new username is
        // attached to the same student rather than to a new one.
        String id = SP4Obj.getStudent().getStudentId();
        click(choice.findViewById(R.id.btn_register));
        RegisterNewActivity reg = follow(choice, RegisterNewActivity.class);
        type(reg, R.id.et_account_register, "qqstudent");
        type(reg, R.id.et_name_register, "小企鹅");
        type(reg, R.id.et_phone_register, "13900000012");
        click(reg.findViewById(R.id.btn_verification_register));
        waitFor(() -> TestServer.smsCode("13900000012", "USER_REGISTER") != null);
        type(reg, R.id.et_verification_register, TestServer.smsCode("13900000012", "USER_REGISTER"));
        type(reg, R.id.et_pwd_register, "abc123");
        type(reg, R.id.et_repeat_pwd_register, "abc123");
        click(reg.findViewById(R.id.btn_register_we_chat));
        waitFor(reg::isFinishing);
        assertFalse(SP4Obj.isLogin());
        follow(reg, LoginActivity.class);

        // Signing in with QQ again returns the same id now carrying qqstudent, and rebind has
        // moved off "0".
        qqSignIn();
        assertEquals(id, SP4Obj.getStudent().getStudentId());
        assertEquals("qqstudent", SP4Obj.getStudent().getSUsername());
        assertNotEquals("0", SPUtils.getInstance().getString("rebind"));
    }
}
