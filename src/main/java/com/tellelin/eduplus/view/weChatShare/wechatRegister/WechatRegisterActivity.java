/*
 * Registration form for a user who arrives with a serialized WechatUserBean: it checks the input
 * locally and then asks the presenter to send a verification code or register the account. Tapping
 * the code button validates the phone and disables the button. verificationSuccess then starts a
 * 60-second countdown, and verificationFail re-enables the button. Tapping register runs
 * validation and sends the form together with the union id, open id, city and sex from the bean.
 * On success, registerSuccess saves the returned login and opens MainActivity. The countdown timer
 * is the only state shared between callbacks, and onDestroy cancels it.
 */
package com.tellelin.eduplus.view.weChatShare.wechatRegister;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class WechatRegisterActivity extends XBaseActivity<WechatRegisterPresenter> implements WechatRegisterContract.View {

    /**
     * Set in onInitCircle and passed as the context to every dialog call, so it must be assigned
     * before any click or callback runs.
     */
    WechatRegisterActivity me;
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
    // 微信解析用户个人信息
    WechatUserBean bean;
    /**
     * Null until the first successful code send; each verificationSuccess creates and starts a new
     * timer here.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_registernew;
    }

    @Override
    public void onInitCircle() {
        // Assigned before binding so dialogs opened from any later callback have a context.
        me = this;
        // Fills the @BindView fields and attaches the click listeners through
        // WechatRegisterActivity_ViewBinding; until this runs, every bound field is null.
        ButterKnife.bind(this);
        // 接收微信解析的用户信息
        bean = (WechatUserBean) getIntent().getSerializableExtra("weChatBean");
    }

    /**
     * All three ids reach this method through the listeners set in the view binding.
     */
    @OnClick({R.id.toolbar_wechat_login_register, R.id.btn_verification_register, R.id.btn_register_we_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_wechat_login_register:
                finish();
                break;
            case R.id.btn_verification_register:
                String phone = etPhone.getText().toString().trim();
                if (validationphonenum(phone)) {
                    presenter.sendVerification(phone);
                    // Blocks repeat sends while the request is in flight; verificationFail or the
                    // countdown's onFinish makes the button clickable again.
                    btnVerificationRegister.setClickable(false);
                }
                break;
            case R.id.btn_register_we_chat:
                String nickname = etNameRegister.getText().toString().trim();
                String username = etAccountRegister.getText().toString().trim();
                String phoneNum = etPhone.getText().toString().trim();
                String verificationCode = etVerificationRegister.getText().toString().trim();
                // 密码
                String password = etPwdRegister.getText().toString().trim();
                // 重复密码
                String repeatPwd = etRepeatPwdRegister.getText().toString().trim();
                // validation shows its own tip and returns false at the first rule that fails, so
                // nothing is sent for bad input.
                if (validation(username, nickname, phoneNum, verificationCode, password, repeatPwd)) {
                    // The profile fields come from the bean read out of the intent in
                    // onInitCircle.
                    presenter.register(username, nickname, phoneNum,verificationCode, password, bean.getUnionid(), bean.getOpenid(),
                            bean.getCity(), bean.getSex());
                    // presenter.register has already called showProgressBar before returning, so
                    // this shows the same waiting text a second time.
                    WaitDialog.show(me, "注册中...");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功", 2);
        // 60 * 1000 = 60000 ms with 1000 ms ticks, so the button label counts down in whole
        // seconds for about one minute.
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further onTick calls from touching the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void verificationFail(String msg) {
        // Lets the user ask for another code right away after a failure.
        btnVerificationRegister.setClickable(true);
        // TextUtils.isEmpty also treats null as empty, so a missing message falls back to the
        // fixed text.
        if(!TextUtils.isEmpty(msg)) {
            TipDialog.show(me, msg);
        } else {
            TipDialog.show(me, "验证码发送失败");
        }
    }

    @Override
    public void registerSuccess(LoginBean bean) {
        WaitDialog.dismiss();
        TipDialog.show(me, "注册成功", 0, 2);
        // Stores the returned LoginBean through SP4Obj before MainActivity is started.
        SP4Obj.saveLoginInfo(bean);
        // Posts a finish call for 1500 ms later; the finish call after startActivity already ends
        // the activity at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1500);
        startActivity(new Intent(me, MainActivity.class));
        finish();
    }

    @Override
    public void registerFail(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, msg);
    }

    @Override
    public void showProgressBar() {
        // Cancelable waiting dialog; registerSuccess and registerFail both dismiss it.
        WaitDialog.show(me, "注册中...").setCanCancel(true);
    }

    /**
     * Returns true only when RegexUtils.isMobileExact accepts the number. Otherwise it shows a tip
     * and opens the keyboard on the phone field. Both the code button and validation call it.
     */
    private boolean validationphonenum(String phoneNum) {
        // 验证手机号是否正确
        if (!RegexUtils.isMobileExact(phoneNum)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etPhone);
            return false;
        }
        return true;
    }

    /**
     * Checks the fields in a fixed order and stops at the first one that fails, showing its tip
     * and opening the keyboard on that field. It returns true only if every check passes. For
     * example, username "abc" has 3 characters, fails the 4–20 length check and returns false
     * without looking at any later field.
     */
    private boolean validation(String username, String nickname, String phoneNum, String verificationCode, String pwd, String repeatPwd) {
        if (TextUtils.isEmpty(username)) {
            TipDialog.show(me, "请输入用户名");
            KeyboardUtils.showSoftInput(etAccountRegister);
        } else if (username.length() < 4 || username.length() > 20){
            // 验证用户名长度
            TipDialog.show(me, "用户名长度为4-20位");
            KeyboardUtils.showSoftInput(etAccountRegister);
        } else if (TextUtils.isEmpty(nickname)) {
            // 验证真实姓名
            TipDialog.show(me, "姓名不能为空");
            KeyboardUtils.showSoftInput(etNameRegister);
        } else if (nickname.length() < 2 || nickname.length() > 6) {
            TipDialog.show(me, "姓名长度2位至6位");
            KeyboardUtils.showSoftInput(etNameRegister);
        } else if (!validationphonenum(phoneNum)) {
            // 验证手机号是否正确
        } else if (TextUtils.isEmpty(verificationCode)) {
            TipDialog.show(me, "请输入验证码");
            KeyboardUtils.showSoftInput(etVerificationRegister);
        } else if (TextUtils.isEmpty(pwd)) {
            // 密码不能为空
            TipDialog.show(me, "密码不能为空");
            KeyboardUtils.showSoftInput(etPwdRegister);
        } else if(!RegexUtils.isMatch("[0-9A-Za-z]{6,15}", pwd)) {
            // 判断密码规则
            TipDialog.show(me, "请输入6-15位数字或字母密码");
            KeyboardUtils.showSoftInput(etPwdRegister);
        } else if (!TextUtils.equals(pwd, repeatPwd)) {
            // 两次输入的密码是否一样
            TipDialog.show(me, "密码不一致");
            KeyboardUtils.showSoftInput(btnVerificationRegister);
        } else {
            return true;
        }
        // Reached by every failing branch; only the final else returns true.
        return false;
    }

    //60 秒倒计时
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on each tick so the button stays disabled during the countdown.
            btnVerificationRegister.setClickable(false);
            // Integer division drops the remainder: 42300 ms left becomes "42s".
            btnVerificationRegister.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            btnVerificationRegister.setText("获取验证码");
            // Restores the label and lets the user request another code.
            btnVerificationRegister.setClickable(true);
        }
    }
}
