/*
 * Runs the account registration screen: it reads the typed fields, checks them locally, and passes
 * valid input to the presenter to send a verification code or to register. The presenter answers
 * through the View callbacks. The code button is disabled as soon as a send is requested. It
 * becomes clickable again after a failure or when the 60-second countdown started by a successful
 * send runs out. A successful registration clears the stored login info, opens the login screen
 * and closes this one.
 */
package com.tellelin.eduplus.view.myprofile.registernew;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.login.LoginActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class RegisterNewActivity extends XBaseActivity<RegisterNewPresenter> implements RegisterNewContract.View {

    /**
     * Read from the "weChatBean" intent extra in onInitCircle.
     */
    WechatUserBean bean;

    /**
     * Set to this activity in onInitCircle, so dialogs shown from callbacks and from the inner
     * timer use it as their context.
     */
    RegisterNewActivity me;
    @BindView(R.id.et_account_register)
    EditText etAccountRegister;
    @BindView(R.id.et_name_register)
    EditText etNameRegister;
    @BindView(R.id.et_phone_register)
    EditText etPhone;
    @BindView(R.id.et_verification_register)
    EditText etVerificationRegister;
    @BindView(R.id.et_pwd_register)
    EditText etPwdRegister;
    @BindView(R.id.et_repeat_pwd_register)
    EditText etRepeatPwdRegister;
    @BindView(R.id.btn_verification_register)
    Button btnVerificationRegister;

    /**
     * At most one countdown runs: a new successful send cancels the previous timer before
     * replacing it, and onDestroy cancels it and sets it to null.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_registernew;
    }

    @Override
    public void onInitCircle() {
        this.me = this;
        ButterKnife.bind(this);
        this.bean = (WechatUserBean) getIntent().getSerializableExtra("weChatBean");
    }

    @OnClick({R.id.toolbar_wechat_login_register, R.id.btn_verification_register, R.id.btn_register_we_chat})
    public void onViewClicked(android.view.View view) {
        String phone = "";
        switch (view.getId()) {
            case R.id.toolbar_wechat_login_register:
                finish();
                break;
            case R.id.btn_verification_register:
                phone = etPhone.getText().toString().trim();
                if (validationphonenum(phone)) {
                    presenter.sendVerification(phone);
                    btnVerificationRegister.setClickable(false);
                }
                break;
            case R.id.btn_register_we_chat:
                String userName = etAccountRegister.getText().toString().trim();
                String name = etNameRegister.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                String verification = etVerificationRegister.getText().toString().trim();
                String checkPwd = etPwdRegister.getText().toString().trim();
                String reCheckPwd = etRepeatPwdRegister.getText().toString().trim();
                // Every field is trimmed before checking. Only the first password is sent, because
                // validation has already required the repeat to match it.
                if (validation(userName, name, phone, verification, checkPwd, reCheckPwd)) {
                    presenter.register(userName, name, checkPwd, phone, verification);
                    WaitDialog.show(this, "注册中...");
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功", 2);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 * 1000 = 60000 ms in total with a tick every 1000 ms, so the label counts down in
        // whole seconds. For example, 45300 ms left shows "45s".
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();//60秒，1秒

    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void verificationFail(String message) {
        btnVerificationRegister.setClickable(true);
        if (!TextUtils.isEmpty(message)) {
            TipDialog.show(me, message);
        } else {
            TipDialog.show(me, "验证码发送失败");
        }
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        WaitDialog.dismiss();
        ToastUtils.showLong("注册成功,需要重新登录");
        SP4Obj.removeLoginInfo();
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void registerFail(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me, message);
    }

    @Override
    public void showProgressBar() {
        WaitDialog.show(this, "注册中...").setCanCancel(true);
    }

    /**
     * Uses RegexUtils.isMobileExact on the trimmed number. On failure it shows a tip, raises the
     * keyboard on the phone field and returns false.
     */
    private boolean validationphonenum(String phone) {//验证手机号

        if (!RegexUtils.isMobileExact(phone)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etPhone);
            return false;
        }
        return true;
    }

    /**
     * Checks the fields in screen order and stops at the first failure, showing one tip and
     * raising the keyboard on the related view. Lengths apply after trimming, so "abc" fails the
     * 4-20 username rule and a 7-character name fails the 2-6 rule. The password must be 6-15
     * ASCII letters or digits: "abc12" (5 characters) and "abc_123" (underscore) are both
     * rejected. Equality with the repeat is checked last.
     */
    private boolean validation(String userName, String name, String phone, String verification, String pwd, String rePwd) {//验证提交数据

        if (TextUtils.isEmpty(userName)) {
            TipDialog.show(me, "请输入用户名");
            KeyboardUtils.showSoftInput(etAccountRegister);
            return false;
        } else if (userName.length() < 4 || userName.length() > 20) {
            TipDialog.show(me, "用户名长度为4-20位");
            KeyboardUtils.showSoftInput(etAccountRegister);
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            TipDialog.show(me, "姓名不能为空");
            KeyboardUtils.showSoftInput(etNameRegister);
            return false;
        } else if (name.length() < 2 || name.length() > 6) {
            TipDialog.show(me, "姓名长度2位至6位");
            KeyboardUtils.showSoftInput(etNameRegister);
            return false;
        }
        if (!validationphonenum(phone)) {//validationphonenum已经做出了提示
            return false;
        }
        if (TextUtils.isEmpty(verification)) {
            TipDialog.show(me, "请输入验证码");
            KeyboardUtils.showSoftInput(etVerificationRegister);
            return false;
        }
        if (TextUtils.isEmpty(pwd)) {
            TipDialog.show(me, "密码不能为空");
            KeyboardUtils.showSoftInput(etPwdRegister);
            return false;
        } else if (!RegexUtils.isMatch("[0-9A-Za-z]{6,15}", pwd)) {
            TipDialog.show(me, "请输入6-15位数字或字母密码");
            KeyboardUtils.showSoftInput(etPwdRegister);
            return false;
        }
        if (!TextUtils.equals(pwd, rePwd)) {
            TipDialog.show(me, "密码不一致");
            KeyboardUtils.showSoftInput(btnVerificationRegister);
            return false;
        }
        return true;
    }

    /*内部类重写倒计时方法*/
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling the button again on every tick keeps it unclickable for the whole
            // countdown.
            btnVerificationRegister.setClickable(false);
            btnVerificationRegister.setText(millisUntilFinished / 1000 + "s");
            //倒计时过程中调用
        }

        @Override
        public void onFinish() {
            // Restores the original label and clickability once the time is up.
            btnVerificationRegister.setText("获取验证码");
            btnVerificationRegister.setClickable(true);
            //倒计时完毕调用
        }
    }
}
