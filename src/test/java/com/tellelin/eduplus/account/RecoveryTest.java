/*
 * Drives the forgot-account and forgot-password flows of the student login screen under
 * Robolectric, with TestServer standing in for the backend. Every test starts from choice(), which
 * reaches the choice screen and then branches into one recovery screen. SMS codes are read back
 * from TestServer with smsCode(phone, purpose) once they exist, then typed into the form. Success
 * shows as the latest dialog's message, a finishing screen, or a later login with the new
 * password.
 */
package com.tellelin.eduplus.account;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.forgetpwd.ForgetPWDActivity;
import com.tellelin.eduplus.view.forgetpwd.forgetaccount.ForgetAccountActivity;
import com.tellelin.eduplus.view.forgetpwd.forgetchoose.ForgetChooseActivity;
import com.tellelin.eduplus.view.forgetpwdsuccess.ForgetPwdSuccessActivity;
import com.tellelin.eduplus.view.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.tellelin.eduplus.account.Ui.tip;
import static com.tellelin.eduplus.account.Ui.type;
import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RecoveryTest {
    @Before
    public void setUp() {
        TestServer.fresh();
    }

    /** The forgot-account-or-password choice as a student reaches it from the login screen. */
    private static ForgetChooseActivity choice() {
        // setup() runs the activity through create, start and resume, so its first dialog is
        // already shown when the next line looks it up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        click(login.findViewById(R.id.tv_stu));
        click(login.findViewById(R.id.m_tv_forget_password));
        return follow(login, ForgetChooseActivity.class);
    }

    @Test
    public void accountNameIsSentToTheVerifiedPhone() {
        ForgetChooseActivity choice = choice();
        click(choice.findViewById(R.id.forget_account_choose_button));
        ForgetAccountActivity forget = follow(choice, ForgetAccountActivity.class);
        type(forget, R.id.forget_account_phone_et, "13800000001");
        click(forget.findViewById(R.id.btn_verification_forget_account));
        // Sending the code does not complete within the click, so smsCode stays null until then;
        // the lookup uses the phone and the purpose this screen sends, FORGET_ACCOUNT.
        waitFor(() -> TestServer.smsCode("13800000001", "FORGET_ACCOUNT") != null);
        type(forget, R.id.forget_account_verification, TestServer.smsCode("13800000001", "FORGET_ACCOUNT"));
        click(forget.findViewById(R.id.btn_submit_forget_account));
        // The outcome appears only as the message of the latest alert dialog, which tip() reads.
        waitFor(() -> "账号已向手机发送.".equals(tip()));
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        ForgetChooseActivity choice = choice();
        click(choice.findViewById(R.id.forget_account_choose_button));
        ForgetAccountActivity forget = follow(choice, ForgetAccountActivity.class);
        // The test expects this number to be unknown to the server, so the refusal arrives before
        // any code exists to type.
        type(forget, R.id.forget_account_phone_et, "13900000099");
        click(forget.findViewById(R.id.btn_verification_forget_account));
        waitFor(() -> "该手机号未注册".equals(tip()));
    }

    @Test
    public void passwordIsResetWithUsernamePhoneAndCode() {
        ForgetChooseActivity choice = choice();
        click(choice.findViewById(R.id.forget_pwd_choose_button));
        ForgetPWDActivity forget = follow(choice, ForgetPWDActivity.class);
        type(forget, R.id.ed_user_name, "student1");
        type(forget, R.id.ed_user_phone, "13800000001");
        click(forget.findViewById(R.id.btn_verification));
        // The password screen asks for a code with purpose PASSWORD_MODIFY, so waiting on
        // FORGET_ACCOUNT here would never succeed.
        waitFor(() -> TestServer.smsCode("13800000001", "PASSWORD_MODIFY") != null);
        type(forget, R.id.et_verification, TestServer.smsCode("13800000001", "PASSWORD_MODIFY"));
        type(forget, R.id.ed_update_pwd, "newpw1");
        type(forget, R.id.ed_update_pwds, "newpw1");
        click(forget.findViewById(R.id.btn_submit));
        // The reset screen finishing is the signal that the change was accepted; follow then picks
        // up the success screen it started.
        waitFor(forget::isFinishing);
        ForgetPwdSuccessActivity done = follow(forget, ForgetPwdSuccessActivity.class);
        click(done.findViewById(R.id.imageButton));
        assertTrue(done.isFinishing());

        advance(3000); // tips close by themselves
        // The array gives the role tab's id, the username and the password, as both uses in these
        // tests pass it; logging in with the new password shows the reset reached the server.
        AppDriver.login(new String[]{"tv_stu", "student1", "newpw1"});
        assertEquals("student1", SP4Obj.getStudent().getSUsername());
    }
}
