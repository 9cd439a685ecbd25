/*
 * Screen for binding a phone number to the logged-in student. The code button checks the number
 * with RegexUtils and asks the presenter for a code. It then disables itself until a send failure
 * or the end of a 60-second countdown. The bind button passes the trimmed number and code to the
 * presenter. Leaving through the toolbar or the back key opens a dialog; confirming it clears the
 * stored login and opens MainActivity. On binding success, the screen opens MainActivity and
 * schedules saving the new phone on the stored student.
 */
package com.tellelin.eduplus.view.phonebinding;

import android.content.DialogInterface;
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
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class PhoneBindingActivity extends XBaseActivity<PhoneBindingPresenter> implements PhoneBindingContract.View {
    @BindView(R.id.number_phone_binding)
    EditText etPhone;
    @BindView(R.id.et_verification_phone_binding)
    EditText etVerificationPhoneBindingr;
    @BindView(R.id.btn_verification_phone_binding)
    Button btnVerificationPhoneBinding;
    /**
     * Set to this in onInitCircle and used as the Context for dialogs and intents.
     */
    PhoneBindingActivity me;
    /**
     * Created on each successful send and cancelled in onDestroy; it stays null until the first
     * code is sent.
     */
    private MyCountDownTimer countDownTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_phone_binding;
    }

    @Override
    public void onInitCircle() {
        // Binding must happen before any click handler or view callback touches the bound fields.
        me = this;
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_phone_binding, R.id.btn_phone_binding, R.id.btn_verification_phone_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_phone_binding:
                // Confirming clears the login info and starts MainActivity but, unlike
                // onBackPressed, does not finish this activity; cancel does nothing.
                SelectDialog.show(me,"提示", "如果不绑定手机将无法登录", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SP4Obj.removeLoginInfo();
                        startActivity(new Intent(me,MainActivity.class));
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).setCanCancel(true);
                break;
            case R.id.btn_phone_binding:
                // Unlike the code button, this path makes no format check, so the presenter gets
                // the trimmed values even if they are empty.
                String phone = etPhone.getText().toString().trim();
                String verification = etVerificationPhoneBindingr.getText().toString().trim();
                phoneBinding(phone, verification.trim());
                break;

            case R.id.btn_verification_phone_binding:
                String phoneNumber = etPhone.getText().toString().trim();
                if (validationphonenum(phoneNumber)) {
                    presenter.sendVerification(phoneNumber);
                    // The button is disabled right after the request is issued, so repeated taps
                    // cannot send several codes; verificationFail or the countdown's onFinish
                    // turns it back on.
                    btnVerificationPhoneBinding.setClickable(false);
                }
                break;
        }
    }

    private void phoneBinding(String phoneNumber, String verificationCode) {
        presenter.phoneBinding(phoneNumber, verificationCode);
    }

    private boolean validationphonenum(String phoneNumber) {
        // On a mismatch, the user sees a tip, the keyboard opens on the phone field, and no
        // request is sent.
        if (!RegexUtils.isMobileExact(phoneNumber)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etPhone);
            return false;
        }
        return true;
    }

    @Override
    public void verificationSuccess() {
        String msg="发送成功";
       TipDialog.show(me, msg, 2);
        //开启倒计时
        countDownTimer = new MyCountDownTimer(60000, 1000);
        countDownTimer.start();

    }

    @Override
    public void verificationFail(String msg) {
        // Re-enabled first so the user can retry whatever the message is.
        btnVerificationPhoneBinding.setClickable(true);
        // An empty or null msg falls back to a fixed failure text.
        if (!TextUtils.isEmpty(msg)) {
            TipDialog.show(me, msg);
        }else{
            TipDialog.show(me,"验证码发送失败");
        }
    }

    @Override
    public void phoneBindingSuccess(String phoneNumber) {
        // Closes the wait dialog opened by showProgressBar.
        WaitDialog.dismiss();
        TipDialog.show(me, "绑定成功", 0, 2);
        // The runnable runs 1500 ms later, writes the trimmed phone into the stored student and
        // calls finish; the startActivity and finish below it run at once, before the runnable.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LoginBean.StudentBean student = SP4Obj.getStudent();
                student.setsPhone(phoneNumber.trim());
                SP4Obj.saveStudent(student);
                finish();
            }
        },1500);
        startActivity(new Intent(me,MainActivity.class));
        finish();
    }

    @Override
    public void phoneBindingFail(String msg) {
        WaitDialog.dismiss();
        TipDialog.show(me, msg);
    }

    @Override
    protected void onDestroy() {
        // countDownTimer is null if no code was ever sent; cancelling stops onTick from touching
        // the button after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showProgressBar() {
        // setCanCancel(true) lets the user dismiss the wait dialog; the success and failure
        // callbacks also dismiss it.
        WaitDialog.show(this,"注册中...").setCanCancel(true);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling: the screen stays open unless the user confirms, and
        // confirming clears login, opens MainActivity and finishes this screen.
        SelectDialog.show(me,"提示", "如果不绑定手机将无法登录", "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SP4Obj.removeLoginInfo();
                startActivity(new Intent(me,MainActivity.class));
                finish();
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setCanCancel(true);
    }

    /**
     * As an inner class, it updates the activity's code button directly.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    （总时间）    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval （执行onTick的间隔时间） The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Keeps the button disabled on every tick, even if something re-enabled it during the
            // countdown.
            btnVerificationPhoneBinding.setClickable(false);
            btnVerificationPhoneBinding.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // Restores the button label and makes it clickable again once 60 seconds have passed.
            btnVerificationPhoneBinding.setText("获取验证码");
            btnVerificationPhoneBinding.setClickable(true);
        }
    }
}
