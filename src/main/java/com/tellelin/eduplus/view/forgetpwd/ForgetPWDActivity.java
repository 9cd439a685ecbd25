/*
 * Drives the password-reset screen. It reads the user name, phone, verification code and a new
 * password typed twice, checks them locally, and hands valid input to the presenter, which reports
 * back through the four view callbacks. Two buttons share one click handler. The code button asks
 * for a verification code for the phone number, and once the presenter reports success a 60-second
 * countdown keeps it unclickable. A successful reset opens the success screen and closes this one,
 * while each failure callback shows a tip dialog with its message.
 */
package com.tellelin.eduplus.view.forgetpwd;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.forgetpwdsuccess.ForgetPwdSuccessActivity;
import com.kongzue.dialog.v2.TipDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class ForgetPWDActivity extends XBaseActivity<ForgetPWDPresenter> implements ForgetPWDContract.View {

    @BindView(R.id.btn_verification)
    Button btnVerification;
    @BindView(R.id.ed_update_pwd)
    EditText edUpdatePwd;
    @BindView(R.id.btn_submit)
    ImageButton btnCommit;
    @BindView(R.id.ed_user_phone)
    EditText edUserPhone;
    @BindView(R.id.ed_user_name)
    EditText edUserName;
    @BindView(R.id.et_verification)
    EditText etVerification;

    @BindView(R.id.ed_update_pwds)
    EditText edUpdatePwds;
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;

    /**
     * Alias of this activity, set in onInitCircle, used as the dialog context from inner listeners
     * and the timer.
     */
    ForgetPWDActivity me;

    /**
     * Holds the countdown started by verificationSuccess; it stays null until the first successful
     * code request and is cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int layoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void onInitCircle() {
        me = this;
        // Binding must happen before the toolbar listener is set, otherwise toolbar is still null
        // here.
        ButterKnife.bind(this);

        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                me.finish();
            }
        });
    }


    /**
     * Both buttons reach this method through the binding class; the view id picks which request to
     * make.
     */
    @OnClick({R.id.btn_submit, R.id.btn_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Every field is trimmed, so leading or trailing spaces never reach validation or
                // the server.
                String edPhone = edUserPhone.getText().toString().trim();
                String verification_code = etVerification.getText().toString().trim();
                String edPwd = edUpdatePwd.getText().toString().trim();
                String edPwd2 = edUpdatePwds.getText().toString().trim();
                String name = edUserName.getText().toString().trim();
                if (this.validation(name, edPhone, verification_code, edPwd, edPwd2)) {
                    // Only the first password goes to the presenter; the repeated one is used
                    // solely for the equality check.
                    presenter.forgetPwd(name, edPhone, verification_code, edPwd);
                }
                break;
            case R.id.btn_verification:
                String phone = edUserPhone.getText().toString().trim();
                if (this.validationphonenum(phone)) {
                    presenter.sendVerification(phone);
                }
                break;

        }
    }


    /**
     * 验证用户名、手机号、验证码和密码是否合法
     */
    private boolean validation(String name, String phone, String verification_code, String password, String checkpass) {
        // Checks run in a fixed order and stop at the first failure, which shows a tip and opens
        // the keyboard on the offending field; for example an empty name is reported even when the
        // phone is also wrong. The phone branch relies on validationphonenum to show its own tip.
        if (TextUtils.isEmpty(name)) {
            TipDialog.show(me, "请输入用户名");
            KeyboardUtils.showSoftInput(edUserName);
            return false;
        } else if (!validationphonenum(phone)) {
            KeyboardUtils.showSoftInput(edUserPhone);
            return false;
        } else if (TextUtils.isEmpty(verification_code)) {
            TipDialog.show(me, "请输入验证码");
            KeyboardUtils.showSoftInput(etVerification);
            return false;
        } else if (TextUtils.isEmpty(password)) {
            TipDialog.show(me, "密码不能为空");
            KeyboardUtils.showSoftInput(edUpdatePwd);
            return false;
        }else if (!RegexUtils.isMatch("[0-9A-Za-z]{6,15}",password)) {
            TipDialog.show(me, "请输入6-15位数字或字母密码");
            KeyboardUtils.showSoftInput(edUpdatePwd);
            return false;
        } else if (!TextUtils.equals(password, checkpass)) {
            TipDialog.show(me, "密码不一致");
            KeyboardUtils.showSoftInput(edUpdatePwds);
            return false;
        }
        return true;
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功");
        // 60 * 1000 ms in total with a 1000 ms interval gives about sixty ticks, one per second,
        // before onFinish restores the button.
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000).start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the button after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void verificationFail(String message) {
        TipDialog.show(me, message);
        // Re-enables the code button so the user can retry; the countdown only starts on success.
        btnVerification.setClickable(true);
    }

    @Override
    public void forgetPwdSuccess(String message) {
        // The server message is not shown; finishing means back navigation does not return to the
        // filled-in form.
        ActivityUtils.startActivity(ForgetPwdSuccessActivity.class);
        this.finish();
    }

    @Override
    public void forgetPwdFail(String message) {
        TipDialog.show(me, message);
    }

    /**
     * Countdown tied to btnVerification: while time remains the button is unclickable and its
     * label shows the remaining whole seconds.
     */
    private class MyCountDownTimer extends CountDownTimer {


        /**
         * 参数1：代表总的记时的时间
         * 单位是毫秒
         * 参数2：代表时间间隔
         * 也就是每隔这个时间进行如下的回调
         *
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * 每隔一段时间所执行的方法
         *
         * @param millisUntilFinished 还剩下多少时间
         */
        @Override
        public void onTick(long millisUntilFinished) {
            btnVerification.setClickable(false);
            // Integer division floors the value, so 42500 ms left shows "42s".
            btnVerification.setText(millisUntilFinished / 1000 + "s");
        }

        /**
         * 倒计时结束执行的方法
         */
        @Override
        public void onFinish() {
            // Restores the original label and clickability so a new code can be requested.
            btnVerification.setText("获取验证码");
            btnVerification.setClickable(true);
        }
    }

    private boolean validationphonenum(String phone) {
        // Uses the library's exact mobile-number check; on a mismatch it shows its own tip and
        // focuses the phone field, so callers only need the boolean.
        if (!RegexUtils.isMobileExact(phone)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(edUserPhone);
            return false;
        }
        return true;
    }
}
