/*
 * Lets the user bind an existing account by entering a username, phone number, SMS code and
 * password. ButterKnife wires three clickable views to onViewClicked. The send-code button checks
 * the phone number and asks the presenter for a code, and the submit button checks all four fields
 * before asking the presenter to bind. The presenter answers through the BindOldContract.View
 * callbacks below, which drive the dialogs, the 60-second resend countdown and, on success, the
 * move to the login screen. The countdown timer belongs to this activity and is cancelled in
 * onDestroy.
 */
package com.tellelin.eduplus.view.myprofile.bindold;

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

public class BindOldActivity extends XBaseActivity<BindOldPresenter> implements BindOldContract.View {

    @BindView(R.id.et_account_register)
    EditText etAccountRegister;
    @BindView(R.id.et_phone_register)
    EditText etPhone;
    @BindView(R.id.et_verification_register)
    EditText etVerificationRegister;
    @BindView(R.id.et_pwd_register)
    EditText etPwdRegister;
    @BindView(R.id.btn_verification_register)
    Button btnVerificationRegister;
    BindOldActivity me = this;
    //微信用户信息
    WechatUserBean bean;
    /**
     * Created on each successful code send; onDestroy cancels it and sets it to null.
     */
    private MyCountDownTimer myCountDownTimer;
    @Override
    public void onInitCircle() {
        // ButterKnife.bind builds BindOldActivity_ViewBinding, which fills the @BindView fields
        // and routes clicks to onViewClicked, so it must run before any bound field is used.
        ButterKnife.bind(me);
        // Read from the launching Intent's "weChatBean" extra; the field is null when that extra
        // is absent.
        bean = (WechatUserBean) getIntent().getSerializableExtra("weChatBean");
    }

    @Override
    public int layoutId() {
        return R.layout.activity_regbindold;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending onTick and onFinish calls that would otherwise keep updating
        // the button after the activity is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.btn_register_we_chat, R.id.btn_verification_register, R.id.toolbar_wechat_login_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_we_chat:
                // Every input is trimmed, so an entry made only of spaces counts as empty in
                // validation.
                String userName = etAccountRegister.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String verifyCode = etVerificationRegister.getText().toString().trim();
                String password = etPwdRegister.getText().toString().trim();
                //校验
                if (validation(userName, phone, verifyCode, password)) {
                    // Reached only when every check has passed; the presenter also shows a
                    // cancelable progress dialog through showProgressBar before it sends the
                    // request.
                    presenter.register(userName, phone, verifyCode, password);
                    // registerSuccess and registerFail both dismiss this wait dialog.
                    WaitDialog.show(this, "绑定中...");
                }
                break;
            case R.id.btn_verification_register:
                phone = etPhone.getText().toString().trim();
                //校验
                if (validationphonenum(phone)) {
                    // The button becomes unclickable as soon as the code is requested, so repeated
                    // taps cannot ask for more codes while the request is pending;
                    // verificationFail or the countdown's onFinish makes it clickable again.
                    presenter.sendVerification(phone);
                    //立即设置按钮不可点击
                    btnVerificationRegister.setClickable(false);
                }
                break;
            case R.id.toolbar_wechat_login_register:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功", 2);
        //启动计时器
        myCountDownTimer = new BindOldActivity.MyCountDownTimer(60 * 1000, 1000);
        // 60 000 ms in total with a tick every 1 000 ms; a tick with 42 700 ms left shows "42s",
        // because integer division drops the fraction.
        myCountDownTimer.start();
    }

    @Override
    public void verificationFail(String errMsg) {
        // Re-enables the button that onViewClicked disabled, since no countdown will run after a
        // failed send.
        btnVerificationRegister.setClickable(true);
        // A null or empty server message falls back to a generic failure text.
        if (!TextUtils.isEmpty(errMsg)) {
            TipDialog.show(me, errMsg);
        } else {
            TipDialog.show(me, "验证码发送失败");
        }
    }

    @Override
    public void registerSuccess(LoginBean result) {
        // The stored login data is removed before LoginActivity opens, so the user has to log in
        // again, as the toast says; finish() then takes this screen off the back stack.
        WaitDialog.dismiss();
        ToastUtils.showLong("绑定成功，需要重新登录");
        // 清除原数据
        SP4Obj.removeLoginInfo();
        // 去登录
        ActivityUtils.startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void registerFail(String errMsg) {
        WaitDialog.dismiss();
        TipDialog.show(me, errMsg);
    }

    @Override
    public void showProgressBar() {
        // Called by the presenter just before the bind request; setCanCancel(true) lets the user
        // dismiss the dialog.
        WaitDialog.show(this, "绑定中...").setCanCancel(true);
    }

    /**
     * 校验手机号
     */
    private boolean validationphonenum(String phoneNumber) {
        // On a failed match the tip is shown and the soft keyboard opens on the phone field, so
        // the caller only needs the false result.
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etPhone);
            return false;
        }
        return true;
    }

    /**
     * 校验
     */
    private boolean validation(String userName, String phone, String verifyCode, String password) {
        // The checks run in this order and stop at the first failure, which shows a tip and opens
        // the keyboard on that field; for example, userName "abc" (3 chars) fails the 4-20 length
        // check before the phone is looked at.
        if (TextUtils.isEmpty(userName)) {
            TipDialog.show(me, "请输入用户名");
            KeyboardUtils.showSoftInput(etAccountRegister);
            return false;
        } else if (userName.length() < 4 || userName.length() > 20) {
            TipDialog.show(me, "用户名长度为4-20位");
            KeyboardUtils.showSoftInput(etAccountRegister);
            return false;
        } else if (!validationphonenum(phone)) {
            return false;
        } else if (TextUtils.isEmpty(verifyCode)) {
            TipDialog.show(me, "请输入验证码");
            KeyboardUtils.showSoftInput(etVerificationRegister);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            TipDialog.show(me, "密码不能为空");
            KeyboardUtils.showSoftInput(etPwdRegister);
            return false;
        } else if (!RegexUtils.isMatch("[0-9A-Za-z]{6,15}", password)) {
            TipDialog.show(me, "请输入6-15位数字或字母密码");
            KeyboardUtils.showSoftInput(etPwdRegister);
            return false;
        }
        return true;
    }

    /**
     * 验证码倒计时内部类
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is set unclickable again on every tick, which keeps it disabled for the
            // whole countdown.
            btnVerificationRegister.setClickable(false);
            btnVerificationRegister.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the original label and clickability once the 60 seconds have run out.
            btnVerificationRegister.setText("获取验证码");
            btnVerificationRegister.setClickable(true);
        }
    }
}
