/*
 * Registration form screen: it reads six text fields, validates them locally, and hands valid
 * input to the presenter, which answers through the four success and failure callbacks. Two flows
 * share one click handler: requesting a verification code, which locks the code button and starts
 * a 60-second countdown on success, and submitting the account, which shows a wait dialog until
 * the presenter replies. On registration success it opens the success screen and closes itself.
 */
package com.tellelin.eduplus.view.register;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.registersuccess.RegisterSuccessActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class RegisterActivity extends XBaseActivity<registerPresenter> implements registerContract.View {

    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.btn_verification)
    Button btnVerification;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repeat_pwd)
    EditText etRepeatPwd;
    @BindView(R.id.btn_register)
    ImageButton btnRegister;
    /**
     * Alias of this activity, set in onInitCircle and used as the context for every dialog and for
     * the Intent to the success screen.
     */
    RegisterActivity me;
    /**
     * Created on each successful code request and held so onDestroy can cancel it.
     */
    MyCountDownTimer countDownTimer;

    @Override
    public void onInitCircle() {
        me=this;
        ButterKnife.bind(this);
    }

    @Override
    public void onListenerCircle() {
        super.onListenerCircle();
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.btn_register, R.id.btn_verification})
    public void onViewClicked(View view) {
        String name,account,phone,verification,pwd;
        switch (view.getId()) {
            case R.id.btn_register: // 点击了注册
                name=etName.getText().toString().trim();
                account=etAccount.getText().toString().trim();
                phone=etPhone.getText().toString().trim();
                verification=etVerification.getText().toString().trim();
                pwd=etPwd.getText().toString().trim();
                String repeatPwd=etRepeatPwd.getText().toString().trim();
                //判断数据合法性
                boolean valal=validation(account,name,phone,verification,pwd,repeatPwd);
                if (valal){
                    // The wait dialog stays up until registerSuccess or registerFail dismisses it.
                    presenter.register(account,name,phone,verification,pwd);
                    WaitDialog.show(this, "载入中...");
                }
                break;
            case R.id.btn_verification:  // 点击了获取验证码
                phone =etPhone.getText().toString().trim();
                boolean validt=validationphonenum(phone);
                if(validt){
                    presenter.sendVerification(phone);
                    // Blocks repeat requests while one is in flight; verificationFail re-enables
                    // it, and on success the countdown keeps it disabled until it ends.
                    btnVerification.setClickable(false);
                }
                break;
        }
    }
    /**
     * 判断注册页面数据合法性
     * @param account 用户名
     * @param name 姓名
     * @param phone 手机号
     * @param verification 验证码
     * @param pwd 密码
     * @param repeatPwd 重复密码
     * @return 是否合法
     */
    private boolean validation(String account, String name, String phone, String verification, String pwd, String repeatPwd) {
        if (TextUtils.isEmpty(account)){
            TipDialog.show(me,"请输入用户名");
            KeyboardUtils.showSoftInput(etAccount);
        }
        else if (account.length()<4||account.length()>20){
            TipDialog.show(me,"用户名长度为4-20位");
            KeyboardUtils.showSoftInput(etAccount);
        }
        else if (TextUtils.isEmpty(name)){
            TipDialog.show(me,"姓名不能为空");
            KeyboardUtils.showSoftInput(etName);
        }
        else if (name.length()<2||name.length()>6){
            TipDialog.show(me,"姓名长度2位至6位");
            KeyboardUtils.showSoftInput(etName);
        }
        else if(validationphonenum(phone)){ // 当手机号无误
            if (TextUtils.isEmpty(verification)) {
                TipDialog.show(me, "请输入验证码");
                KeyboardUtils.showSoftInput(etVerification);
            } else if (TextUtils.isEmpty(pwd)) {
                TipDialog.show(me, "密码不能为空");
                KeyboardUtils.showSoftInput(etPwd);
            } else if (!RegexUtils.isMatch("[0-9A-Za-z]{6,15}", pwd)) {
                TipDialog.show(me, "请输入6-15位数字或字母密码");
                KeyboardUtils.showSoftInput(etPwd);
            } else if (!TextUtils.equals(pwd, repeatPwd)) {
                TipDialog.show(me, "密码不一致");
                KeyboardUtils.showSoftInput(etRepeatPwd);
            }
            else{
                return true;
            }
        }
        return false;
    }
    /**验证手机号格式是否合法
     * @param phone 手机号
     * @return 手机号格式是否合法
     */
    private boolean validationphonenum(String phone){
        // Uses the library's exact mobile-number pattern, so an empty or partial number fails
        // here.
        if(!RegexUtils.isMobileExact(phone)){
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etPhone);
            return false;
        }
        return true;
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功", 2);
        //启动定时器
        countDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        countDownTimer.start();
    }

    /**
     * 发送失败
     * @param message 消息
     */
    @Override
    public void verificationFail(String message) {
        btnVerification.setClickable(true); // 失败了要改回去 可以再次点击
        // An empty message is replaced by a generic failure text.
        if(!TextUtils.isEmpty(message)){
            TipDialog.show(me,message);
        }
        else {
            TipDialog.show(me,"验证码发送失败");
        }
    }

    @Override
    public void registerSuccess(String message) {
        WaitDialog.dismiss();
        // Finishing after starting the success screen keeps the form off the back stack.
        Intent intent=new Intent(me, RegisterSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void registerFail(String message) {
        WaitDialog.dismiss();
        TipDialog.show(me, message);
    }


    /**
     * Drives the code button's countdown label; it writes to btnVerification, so it must be
     * cancelled before the views go away.
     */
    private class MyCountDownTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Reasserted on every tick so the button stays disabled for the whole countdown; the
            // label uses integer division, e.g. 42500 ms left shows "42s".
            btnVerification.setClickable(false);
            //每隔countDownInterval毫秒 会回调一次onTick()方法
            btnVerification.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            btnVerification.setText("获取验证码");
            btnVerification.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Null when no code was ever sent successfully; cancelling stops ticks from touching the
        // button after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
