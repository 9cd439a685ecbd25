/*
 * Covers parent registration from the login screen, checked against TestServer. filledIn() fills
 * every field except the SMS code. Each test then takes one path: request and type the real code,
 * type a code that was never issued, or make the two passwords differ. The successful path ends by
 * logging in with the new account and reading the saved student and login type.
 */
package com.tellelin.eduplus.account;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.tellelin.eduplus.view.register.RegisterActivity;
import com.tellelin.eduplus.view.registersuccess.RegisterSuccessActivity;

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
public class RegisterTest {
    @Before
    public void setUp() {
        // Runs before each test, so every registration starts from the server state set up here.
        TestServer.fresh();
    }

    /** The registration screen as a parent reaches it from the login screen, filled in up to the SMS code. */
    private static RegisterActivity filledIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        // Picking the parent tab before opening registration matters: the final login expects
        // login_type "1" for this role.
        click(login.findViewById(R.id.tv_patriarch));
        click(login.findViewById(R.id.tv_register));
        RegisterActivity reg = follow(login, RegisterActivity.class);
        type(reg, R.id.et_account, "parent9");
        type(reg, R.id.et_name, "赵家长");
        type(reg, R.id.et_phone, "13900000021");
        type(reg, R.id.et_pwd, "abc123");
        type(reg, R.id.et_repeat_pwd, "abc123");
        return reg;
    }

    @Test
    public void parentRegistersWithSmsCodeAndCanLogIn() {
        RegisterActivity reg = filledIn();
        click(reg.findViewById(R.id.btn_verification));
        // The code appears only once the request is served; it is looked up with purpose
        // USER_REGISTER.
        waitFor(() -> TestServer.smsCode("13900000021", "USER_REGISTER") != null);
        type(reg, R.id.et_verification, TestServer.smsCode("13900000021", "USER_REGISTER"));
        click(reg.findViewById(R.id.btn_register));
        // The registration screen finishes only after the server accepts the account; follow then
        // takes the success screen it started.
        waitFor(reg::isFinishing);
        RegisterSuccessActivity done = follow(reg, RegisterSuccessActivity.class);
        click(done.findViewById(R.id.imageButton));
        assertTrue(done.isFinishing());

        advance(3000); // tips close by themselves
        AppDriver.login(new String[]{"tv_patriarch", "parent9", "abc123"});
        // The saved student carries the real name typed in filledIn(), showing the account was
        // stored with it.
        assertEquals("赵家长", SP4Obj.getStudent().getSName());
        assertEquals("1", SPUtils.getInstance().getString("login_type"));
    }

    @Test
    public void wrongSmsCodeIsRefusedWithTheServersMessage() {
        RegisterActivity reg = filledIn();
        // No code is requested, so "000000" matches nothing issued; the server's refusal text is
        // awaited in the dialog, and the screen must stay open.
        type(reg, R.id.et_verification, "000000");
        click(reg.findViewById(R.id.btn_register));
        waitFor(() -> "验证码错误".equals(tip()));
        assertTrue(!reg.isFinishing());
    }

    @Test
    public void differingPasswordsAreNotSent() {
        RegisterActivity reg = filledIn();
        type(reg, R.id.et_verification, "000000");
        // The repeat password differs by one character; the tip is read right after the click with
        // no waitFor, so the mismatch is caught before any request.
        type(reg, R.id.et_repeat_pwd, "abc124");
        click(reg.findViewById(R.id.btn_register));
        assertEquals("密码不一致", tip());
    }
}
