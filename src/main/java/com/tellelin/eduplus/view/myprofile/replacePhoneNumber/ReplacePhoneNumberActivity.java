/*
 * Lets the user bind a new phone number. The user enters a number, requests an SMS code through
 * the presenter, then submits the number, code and password. The presenter reports results by
 * calling the View methods implemented here. The "get code" button becomes unclickable as soon as
 * a valid request is sent. After success it stays unclickable through a 60-second countdown, and
 * it becomes clickable again on failure or when the countdown ends. The countdown timer is
 * cancelled in onDestroy.
 */
package com.tellelin.eduplus.view.myprofile.replacePhoneNumber;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class ReplacePhoneNumberActivity extends XBaseActivity<ReplacePhoneNumberPresenter> implements ReplacePhoneNumberContract.View {
    /**
     * 手机号
     */
    @BindView(R.id.et_phone_register)
    EditText etPhone;
    /**
     * 验证码
     */
    @BindView(R.id.et_verification_register)
    EditText etVerificationRegister;
    /**
     * 密码
     */
    @BindView(R.id.et_pwd_register)
    EditText etPwdRegister;
    /**
     * 获取验证码按钮
     */
    @BindView(R.id.btn_verification_register)
    Button btnVerificationRegister;

    /**
     * Filled from the "weChatBean" serializable extra in onInitCircle; it is null when the intent
     * has no such extra.
     */
    WechatUserBean bean;

    /**
     * Set to this in onInitCircle and passed as the context for the TipDialog calls.
     */
    ReplacePhoneNumberActivity me;

    /**
     * Non-null from a successful code request until onDestroy, so onDestroy can stop ticks that
     * would otherwise update the button after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_regbindold;
    }

    @Override
    public void onInitCircle() {
        me = this;
        // Binding fills the @BindView fields and wires the three clickable ids to onViewClicked;
        // until it runs those fields are null.
        ButterKnife.bind(this);
        // Hides the lin_phone block of the shared layout on this screen.
        findViewById(R.id.lin_phone).setVisibility(View.GONE);
        bean = (WechatUserBean) getIntent().getSerializableExtra("weChatBean");
    }

    @OnClick({R.id.toolbar_wechat_login_register, R.id.btn_verification_register, R.id.btn_register_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_wechat_login_register:
                finish();
                break;
            case R.id.btn_verification_register:
                String phone = etPhone.getText().toString().trim();
                // Only a well-formed number reaches the presenter. The button is made unclickable
                // at once so repeated taps cannot start a second request; verificationFail or the
                // countdown's onFinish make it clickable again.
                if (validationphonenum(phone)) {
                    presenter.sendVerification(phone);
                    btnVerificationRegister.setClickable(false);
                }
                break;
            case R.id.btn_register_we_chat:
                String phone2 = etPhone.getText().toString().trim();
                String verificationCode = etVerificationRegister.getText().toString().trim();
                String password = etPwdRegister.getText().toString().trim();

                // validation has already shown a prompt and focused the bad field, so a false
                // result needs no handling here.
                if (validation(phone2, verificationCode, password)) {
                    presenter.register(phone2, verificationCode, password);
                    // This wait dialog is closed by registerSuccess or registerFail.
                    WaitDialog.show(ReplacePhoneNumberActivity.this, "绑定中...");
                }
                break;
        }
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功", 2);
        // Runs for 60000 ms with 1000 ms ticks; each tick shows whole seconds left, so 59999 ms
        // remaining reads "59s".
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick or onFinish runs against the destroyed
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 验证码发送失败
     */
    @Override
    public void verificationFail(String message) {
        // Lets the user request a code again after a failed send.
        btnVerificationRegister.setClickable(true);
        // A null or empty message from the server falls back to the generic failure text.
        if (!TextUtils.isEmpty(message)) {
            TipDialog.show(me, message);
        } else {
            TipDialog.show(me, "验证码发送失败");
        }
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        // Closes the wait dialog opened when the form was submitted.
        WaitDialog.dismiss();
        ToastUtils.showLong("绑定手机成功");
        finish();
    }

    /**
     * 注册失败
     */
    @Override
    public void registerFail(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me, message);
    }

    @Override
    public void showProgressBar() {
        WaitDialog.show(ReplacePhoneNumberActivity.this, "绑定中...").setCanCancel(true);
    }

    //验证手机号
    private boolean validationphonenum(String phone) {
        // isMobileExact accepts only a complete mobile number. On failure the user is prompted and
        // the keyboard reopens on the phone field.
        if (!RegexUtils.isMobileExact(phone)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etPhone);
            return false;
        }
        return true;
    }

    //验证手机号、验证码、密码
    private boolean validation(String phone, String verificationCode, String password) {
        // Checks run in order (phone, code, password), so only the first problem is reported and
        // focused.
        if (!validationphonenum(phone)) {//validationphonenum已经做出了提示
        } else if (TextUtils.isEmpty(verificationCode)) {
            TipDialog.show(me, "请输入验证码");
            KeyboardUtils.showSoftInput(etVerificationRegister);
        } else if (TextUtils.isEmpty(password)) {
            TipDialog.show(me, "密码不能为空");
            KeyboardUtils.showSoftInput(etPwdRegister);
        } else if (RegexUtils.isMatch("[0-9A-Za-z]{6,15}", password)) {
            return true;
        } else {
            TipDialog.show(me, "请输入6-15位数字或字母密码");
            KeyboardUtils.showSoftInput(etPwdRegister);
        }
        // Every branch except a matching password ends here with false.
        return false;
    }

    //自定义发送验证码
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reasserted on every tick so the button cannot be tapped while the countdown runs.
            btnVerificationRegister.setClickable(false);
            btnVerificationRegister.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the label and clickability when the countdown ends.
            btnVerificationRegister.setText("获取验证码");
            btnVerificationRegister.setClickable(true);
        }
    }
}
