/*
 * Recovers an account by phone number: the user types a number, asks for a verification code, then
 * submits the number and the code. Both actions are checked locally first, and only valid input
 * reaches the presenter. The presenter answers through the View callbacks in this activity, which
 * show tips and close the wait dialog. A successful code send starts a 60-second countdown that
 * locks the resend button, and onDestroy cancels that countdown.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetaccount;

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
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class ForgetAccountActivity extends XBaseActivity<ForgetAccountPresenter> implements ForgetAccountContract.View {
    /**
     * Set in onInitCircle and used as the context for every dialog, so no validation or callback
     * may run before onInitCircle.
     */
    ForgetAccountActivity me;
    /**
     * Hold the trimmed text read on the latest click and are overwritten on each click.
     */
    String phoneNum, verification;
    @BindView(R.id.toolbar_forget_account)
    SimpleToolBar toolbar;
    @BindView(R.id.forget_account_phone_et)
    EditText forgetAccountPhone;
    @BindView(R.id.forget_account_verification)
    EditText forgetAccountVerification;
    @BindView(R.id.btn_verification_forget_account)
    Button buttonForgetAccountVerification;
    /**
     * Null until the first successful code send, recreated on each later success, and cancelled
     * and cleared in onDestroy.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public void onInitCircle() {
        me = this;

        // Binding fills toolbar and the other @BindView fields, so it must come before the toolbar
        // listener below, which would otherwise hit a null field.
        ButterKnife.bind(this);

        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_forget_account;
    }

    /**
     * Both buttons land here and are told apart by id: the code button checks only the phone
     * number, while submit checks the phone number and then the code.
     */
    @OnClick({R.id.btn_verification_forget_account, R.id.btn_submit_forget_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verification_forget_account:
                // Trimming lets a number typed with surrounding spaces still pass the exact mobile
                // check.
                phoneNum = forgetAccountPhone.getText().toString().trim();
                if (validationphonenum(phoneNum))
                    presenter.sendVerification(phoneNum);
                break;
            case R.id.btn_submit_forget_account:
                phoneNum = forgetAccountPhone.getText().toString().trim();
                verification = forgetAccountVerification.getText().toString().trim();
                if (validation(phoneNum, verification))
                    presenter.forgetAcount(phoneNum, verification);
                break;
        }
    }

    /**
     * Checks stop at the first failure and move the soft keyboard to the field that failed; true
     * means both fields passed.
     */
    private boolean validation(String phoneNum, String verification) {
        boolean validationStatus = validationphonenum(phoneNum);

        if (!validationStatus) {
            TipDialog.show(me, "请输入手机号码");
            KeyboardUtils.showSoftInput(forgetAccountPhone);
            return false;
        }

        // TextUtils.isEmpty is true for null or "", so an input of "  " trims to "" and fails
        // here.
        if (TextUtils.isEmpty(verification)) {
            TipDialog.show(me, "请输入验证码");
            KeyboardUtils.showSoftInput(forgetAccountVerification);
            return false;
        }

        return true;
    }

    /**
     * RegexUtils.isMobileExact matches the whole string against the library's mobile pattern, so
     * an empty string or a number with extra digits fails.
     */
    private boolean validationphonenum(String phoneNum) {
        boolean isRegexMobile = RegexUtils.isMobileExact(phoneNum);
        if (!isRegexMobile) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(forgetAccountPhone);
            return false;
        }

        return true;
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功");
        // Lock the resend button for 60 seconds, ticking once per second
        countDownTimer = new MyCountDownTimer(60000,1000);
        countDownTimer.start();
    }

    @Override
    public void verificationFail(String message) {
        TipDialog.show(me, message);
        // Makes the code button clickable again so the user can request another code.
        buttonForgetAccountVerification.setClickable(true);
    }

    @Override
    public void forgetAccountSuccess(String message) {
        // Closes the wait dialog that showProgressBar opened before the account request.
        WaitDialog.dismiss();
        TipDialog.show(me, "账号已向手机发送.", 0, 2);
    }

    @Override
    public void forgetAccountFail(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me, message);
    }

    @Override
    public void showProgressBar() {
        // setCanCancel(true) lets the user dismiss the wait dialog before a result arrives.
        WaitDialog.show(this, "找回中...").setCanCancel(true);
    }

    @Override
    protected void onDestroy() {
        // Without this check and cancel, the countdown could keep writing to this activity's
        // button after it is destroyed; the timer exists only after a successful send.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Non-static inner class so its callbacks can reach the activity's code button.
     */
    private class MyCountDownTimer extends CountDownTimer{

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Runs on every tick and so keeps the button locked for the whole countdown, even if
            // something re-enables it in between.
            buttonForgetAccountVerification.setClickable(false);
            // Integer division truncates, so 42500 ms left shows "42s".
            buttonForgetAccountVerification.setText(millisUntilFinished/1000 + "s");
        }

        @Override
        public void onFinish() {
            // Puts back the button's normal label and lets it be clicked again.
            buttonForgetAccountVerification.setText("获取验证码");
            buttonForgetAccountVerification.setClickable(true);
        }
    }
}
