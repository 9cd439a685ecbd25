/*
 * Runs the login screen. The user picks a role (student, parent or teacher), which is stored under
 * the preference key login_type and changes which parts of the form are shown. The user then signs
 * in with an account and password, with a phone number and SMS code, or through WeChat or QQ.
 * Account and code logins are checked here and handed to the presenter, which answers through the
 * LoginContract.View callbacks loginSuccess, loginFail, verificationSuccess and verificationFail.
 * The QQ path goes through BaseUiListener, which posts the openid to the server and, if the server
 * answers with code "-1", calls updateUserInfo to fetch the QQ profile and register the user
 * automatically. The login button, WeChat and QQ entries all show the privacy dialog instead while
 * the preference firstopenxieyi is still true.
 */
package com.tellelin.eduplus.view.login;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.tellelin.eduplus.utils.MyDialog;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.forgetpwd.forgetchoose.ForgetChooseActivity;
import com.tellelin.eduplus.view.phonebinding.PhoneBindingActivity;
import com.tellelin.eduplus.view.register.RegisterActivity;
import com.tellelin.eduplus.view.splash.SplashPrivacy;
import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.v2.InputDialog;
import com.kongzue.dialog.v2.TipDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen class for the login flow, with LoginPresenter as its presenter; layoutId supplies the
 * content layout and onInitCircle does the setup.
 */
public class LoginActivity extends XBaseActivity<LoginPresenter> implements LoginContract.View {

    private static final String TAG = "LoginActivity";
    /**
     * Alias for this activity, set in onInitCircle, used as the Context inside anonymous listeners
     * and dialogs; it is null until onInitCircle runs.
     */
    LoginActivity me;

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.btn_login)
    ImageButton btnLogin;
    @BindView(R.id.btn_verification)
    Button btnVerification;
    @BindView(R.id.tv_patriarch)
    ImageView tvPatriarch;
    @BindView(R.id.tv_teacher)
    ImageView tvTeacher;
    @BindView(R.id.tv_stu)
    ImageView tvStu;
    @BindView(R.id.lin_select)
    LinearLayout linSelect;
    /**
     * The hint text on this field also acts as the mode flag: the login branch chooses SMS-code
     * login only when the hint exactly equals the phone-number prompt set by the user_vericode
     * case.
     */
    @BindView(R.id.editText)
    EditText etAccount;// 账号密码
    @BindView(R.id.m_tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.m_cb_check_password)
    AppCompatCheckBox mCbCheckPassword;
    @BindView(R.id.app_policy)
    TextView app_policy;
    @BindView(R.id.user_username)
    TextView mUser_username;
    @BindView(R.id.user_vericode)
    TextView mUser_vericode;
    @BindView(R.id.lin_teacher_intro)
    LinearLayout lin_teacher_intro;
    /**
     * Set by initOpenidAndToken from the QQ login response and read by updateUserInfo, which sends
     * it as both openid and unionid.
     */
    String openId;
    private Tencent mTencent;// 主类
    /**
     * Listener passed to mTencent.login; onActivityResult hands the SDK a fresh BaseUiListener
     * instead of this one.
     */
    private BaseUiListener listener = new BaseUiListener();// 回调
    /**
     * WeChat API handle, created again and re-registered on every wxLogin and sharePicture call.
     */
    private IWXAPI api;
    View view1;
    MyDialog mMyDialog = null;
    /**
     * Created in verificationSuccess each time a code is sent; onDestroy cancels it when it is
     * non-null.
     */
    private MyCountDownTimer mCountDownTimer;
    @BindView(R.id.third_login_linear)
    LinearLayout third_login_linear;
    @BindView(R.id.tv_register)
    ImageView tvRegister;

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        // If creating the Tencent instance throws, the activity calls finish(), but the method
        // does not return, so the checkbox and preference setup below still runs.
        try {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        } catch (Exception e) {
            this.finish();
        }

        // The checkbox state is read only when the user submits, in the login branch and in the
        // change-password dialog of loginSuccess.
        mCbCheckPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


            }
        });

        // The saved account is always restored; the saved password is restored, and the box
        // ticked, only when login_remember is true. Both lookups default to "", so the fields are
        // empty on a first run.
        if (SPUtils.getInstance().getBoolean("login_remember", false)) {
            etAccount.setText(SPUtils.getInstance().getString("sp_login_account_number",""));
            etPwd.setText(SPUtils.getInstance().getString("sp_login_pwd",""));
            mCbCheckPassword.setChecked(true);
        } else {
            etAccount.setText(SPUtils.getInstance().getString("sp_login_account_number",""));
            mCbCheckPassword.setChecked(false);
        }



        // firstopenxieyi defaults to true, so on a first launch the privacy dialog opens at once;
        // it stays true until the agree button is pressed.
        if (SPUtils.getInstance().getBoolean("firstopenxieyi", true)) {
            showMyDialog();
        }
    }

    /**
     * Single click handler for every bound control. After the switch it recalculates the
     * visibility of the forgot-password link.
     */
    @OnClick({R.id.btn_login, R.id.tv_patriarch, R.id.tv_teacher, R.id.tv_stu, R.id.lin_select,
            R.id.m_tv_forget_password, R.id.btn_verification, R.id.app_policy, R.id.user_username,
            R.id.user_vericode, R.id.weChat_login, R.id.QQ_login,R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                // Login is blocked until the privacy terms are accepted; the dialog is shown again
                // instead.
                if (SPUtils.getInstance().getBoolean("firstopenxieyi", true)) {//判断是否展示弹窗
                    showMyDialog();
                } else {
                    // Records the channel used for this attempt: "0" here, "1" for WeChat and "2"
                    // for QQ.
                    SPUtils.getInstance().put("AccountWeChatQQ", "0");

                    // 账号密码
                    String account = etAccount.getText().toString().trim();
                    String password = etPwd.getText().toString().trim();

                    // Only the exact hint set by the user_vericode case selects code login. The
                    // role cases set different hints, which send the attempt down the password
                    // path.
                    if (etAccount.getHint().equals("请输入手机号")) {
                        if (validationphonenum(account)){
                            // In code mode only the phone number is validated; the code typed into
                            // the password field is passed on as is.
                            presenter.loginByVeriCode(account,password);
                        }
                    } else {
                        //账号密码登录
                        if (validation(account, password)) {

                            // The remember choice is written before the presenter responds, so it
                            // is saved even if the login then fails. The account is kept either
                            // way, and the password is stored only when the box is ticked.
                            if (mCbCheckPassword.isChecked()) {
                                SPUtils.getInstance().put("login_remember",true);
                                SPUtils.getInstance().put("sp_login_account_number",account);
                                SPUtils.getInstance().put("sp_login_pwd",password);
                            }else {
                                SPUtils.getInstance().put("login_remember",false);
                                SPUtils.getInstance().put("sp_login_account_number",account);
                                SPUtils.getInstance().remove("sp_login_pwd");
                            }
                            presenter.login(account, password);
                        }
                    }
                }
                break;
            case R.id.tv_patriarch://家长登录
                etAccount.setHint("请输入账号/手机号");
                linSelect.setVisibility(View.GONE);
                // login_type values set by the role cases: "0" student, "1" parent, "2" teacher.
                // Readers fall back to "0" when nothing is stored.
                SPUtils.getInstance().put("login_type", "1");
                break;
            case R.id.tv_teacher://教师登陆

                // The teacher role also hides the third-party login row and the register entry and
                // shows the teacher intro block; the other role cases leave those views as they
                // are.
                etAccount.setHint("请输入账号");
                SPUtils.getInstance().put("login_type", "2");
                linSelect.setVisibility(View.GONE);
                lin_teacher_intro.setVisibility(View.VISIBLE);
                third_login_linear.setVisibility(View.GONE);
                tvRegister.setVisibility(View.GONE);
                break;
            case R.id.tv_stu://学生登录
                etAccount.setHint("请输入账号/手机号");
                linSelect.setVisibility(View.GONE);
                SPUtils.getInstance().put("login_type", "0");
                break;
            case R.id.m_tv_forget_password://忘记密码
                startActivity(new Intent(me, ForgetChooseActivity.class));
                break;

            case R.id.btn_verification://发送验证码
                String vAccount = etAccount.getText().toString().trim();
                //验证手机号的合理性
                if (validationphonenum(vAccount)) {
                    // The button stays unclickable until verificationSuccess starts the countdown
                    // or verificationFail re-enables it.
                    presenter.sendVerification(vAccount);
                    btnVerification.setClickable(false);
                }
                break;
            case R.id.app_policy:
                showMyDialog();
                break;
            case R.id.user_username:
                etAccount.setHint("请输入账号");
                etPwd.setHint("请输入密码");
                // Switches back to account-and-password mode: the code button is both disabled and
                // hidden, and the remember box becomes visible again.
                btnVerification.setEnabled(false);
                btnVerification.setVisibility(View.INVISIBLE);
                mUser_vericode.setVisibility(View.VISIBLE);
                mUser_username.setVisibility(View.INVISIBLE);
                mTvForgetPassword.setVisibility(View.VISIBLE);
                mCbCheckPassword.setVisibility(View.VISIBLE);
                break;
            case R.id.user_vericode:
                // Switches to SMS-code mode. This hint is the value the login branch compares
                // against.
                etAccount.setHint("请输入手机号");
                etPwd.setHint("请输入验证码");
                btnVerification.setEnabled(true);
                btnVerification.setVisibility(View.VISIBLE);
                mUser_vericode.setVisibility(View.INVISIBLE);
                mUser_username.setVisibility(View.VISIBLE);
                mTvForgetPassword.setVisibility(View.INVISIBLE);
                //存在切换验证码登录密码
                mCbCheckPassword.setVisibility(View.INVISIBLE);
                break;
            case R.id.weChat_login:
                if (SPUtils.getInstance().getBoolean("firstopenxieyi", true)) {//判断是否展示弹窗
                    showMyDialog();
                } else {
                    SPUtils.getInstance().put("AccountWeChatQQ", "1");
                    /*发送请求登录*/
                    wxLogin();
                }
                break;
            case R.id.QQ_login://QQ登陆
                if (SPUtils.getInstance().getBoolean("firstopenxieyi", true)) {//判断是否展示弹窗
                    showMyDialog();
                } else {
                    SPUtils.getInstance().put("AccountWeChatQQ", "2");
                    // A session that is still valid is logged out first, so every QQ attempt goes
                    // through a fresh authorisation whose result arrives in onActivityResult.
                    if (!mTencent.isSessionValid()) {
                        mTencent.login(LoginActivity.this, "all", listener);
                    } else {
                        mTencent.logout(LoginActivity.this);
                        mTencent.login(LoginActivity.this, "all", listener);
                    }
                }
                break;
            case R.id.tv_register:
                startActivity(new Intent(me,RegisterActivity.class));
                break;
            default:
                break;
        }

        // 验证码登录时不改动忘记密码的显示
        if (view.getId() != R.id.user_vericode) {
            if ("2".equals(SPUtils.getInstance().getString("login_type", "0"))) {
                // Runs after every click except user_vericode. The teacher role always hides the
                // link, and any other role shows it, even if code mode had made it invisible.
                mTvForgetPassword.setVisibility(View.GONE);
            } else {
                mTvForgetPassword.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses RegexUtils.isMobileExact; on a mismatch it shows a tip, reopens the keyboard on the
     * account field and returns false.
     */
    private boolean validationphonenum(String phone) {
        if (!RegexUtils.isMobileExact(phone)) {
            TipDialog.show(me, "请输入正确的手机号");
            KeyboardUtils.showSoftInput(etAccount);
            return false;
        } else {
            return true;
        }
    }
    private void showMyDialog() {
        // Each call inflates a new view and builds a new MyDialog. Disagree keeps firstopenxieyi
        // true and agree sets it false. The privacy link opens SplashPrivacy and closes the dialog
        // without changing the flag, as does dismissing it with back.
        view1 = this.getLayoutInflater().inflate(R.layout.yinsi_dialog_layout, null);
        mMyDialog = new MyDialog(this, 0, 0, view1, R.style.DialogTheme);
        mMyDialog.setCancelable(true);
        mMyDialog.show();

        view1.findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("firstopenxieyi", true);
                mMyDialog.dismiss();
            }
        });

        view1.findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance().put("firstopenxieyi", false);
                mMyDialog.dismiss();
            }
        });

        view1.findViewById(R.id.tv_yinxixieyi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(me, SplashPrivacy.class);
                startActivity(intent);
                mMyDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A wait dialog is shown for every result that reaches this activity. The SDK then
        // delivers the outcome to a new BaseUiListener, whose callbacks dismiss that dialog.
        com.kongzue.dialog.v2.WaitDialog.show(LoginActivity.this, "正在登陆").setCanCancel(true);
        Tencent.onActivityResultData(requestCode, resultCode, data, new BaseUiListener());
    }

    /**
     * Reads access_token, expires_in and openid in that order. A missing key makes getString
     * throw, and the exception is swallowed, so keys read before the failure are lost. The token
     * and openid are applied to mTencent only when all three are non-empty.
     */
    public void initOpenidAndToken(JSONObject jsonObject) {
        String token;
        String expires;
        try {
            token = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch (Exception ignored) {
        }

    }


    /**
     * Countdown shown on the code button after a code is sent. It keeps the button unclickable and
     * restores its label and clickability when the time runs out.
     */
    private class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            btnVerification.setClickable(false);
            // Integer division gives whole seconds left; for example 59400 ms shows "59s".
            btnVerification.setText("" + (millisUntilFinished / 1000) + "s");
        }

        @Override
        public void onFinish() {
            btnVerification.setText("获取验证码");
            btnVerification.setClickable(true);
        }
    }

    private void updateUserInfo() {
        // Does nothing unless a QQ session is valid. Otherwise it fetches the QQ profile and posts
        // it to the automatic-registration endpoint.
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                    TipDialog.show(LoginActivity.this, "QQ服务器暂时无法连接", 0, 2);

                }

                @Override
                public void onComplete(final Object response) {
                    // The QQ openid fills both the openid and unionid of the bean.
                    WechatUserBean wechatUserBean = new WechatUserBean();
                    wechatUserBean.setOpenid(openId);
                    wechatUserBean.setUnionid(openId);
                    JSONObject json = (JSONObject) response;
                    // getString throws on the first missing key and the rest are skipped. For
                    // example, a response without nickname leaves nickname, head image and city
                    // null, and those nulls are still sent.
                    try {
                        wechatUserBean.setSex(json.getString("gender"));
                        wechatUserBean.setNickname(json.getString("nickname"));
                        wechatUserBean.setHeadimgurl(json.getString("figureurl_qq_2"));
                        wechatUserBean.setCity(json.getString("city"));
                    } catch (Exception e) {
                    }

                    com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
                    params.put("unionId", wechatUserBean.getUnionid());
                    params.put("openId", wechatUserBean.getOpenid());
                    // type carries the role chosen on this screen, defaulting to student ("0").
                    params.put("type", SPUtils.getInstance().getString("login_type", "0"));
                    params.put("sName", wechatUserBean.getNickname());
                    params.put("city", wechatUserBean.getCity());
                    params.put("sex", wechatUserBean.getSex());
                    params.put("headImgUrl", wechatUserBean.getHeadimgurl());
                    // Multipart post, retried up to three times.
                    OkGo.<EduResponse<LoginBean>>post("http://api.learning.example:8020/user/userWeChatRegisterAuto")
                            .isMultipart(true)
                            .tag(this)
                            .retryCount(3)
                            .params(params)
                            .execute(new JsonCallback<EduResponse<LoginBean>>() {
                                @Override
                                public void onSuccess(Response<EduResponse<LoginBean>> response) {
                                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                                    try {
                                        // requireNonNull throws when the server returns no data.
                                        // The catch then shows the change-login-method tip instead
                                        // of opening MainActivity.
                                        SP4Obj.saveLoginInfo(Objects.requireNonNull(response.body().getData()));
                                        TipDialog.show(LoginActivity.this, "登录成功", 0, 2);
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        finish();
                                    } catch (Exception e) {
                                        TipDialog.show(LoginActivity.this, "您的账号登录失败，请更换登录方式", 0, 2);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Response<EduResponse<LoginBean>> response) {
                                    super.onError(response);
                                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                                    TipDialog.show(LoginActivity.this, "服务器忙碌请联系管理员或稍后再试", 0, 2);
                                }
                            });
                }

                @Override
                public void onCancel() {
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                    TipDialog.show(LoginActivity.this, "登录已取消.", 0, 2);
                }
            };
            new UserInfo(getApplicationContext(), mTencent.getQQToken()).getUserInfo(listener);
        }
    }

    @Override
    public void loginSuccess(LoginBean response) {
        TipDialog.show(me, "登录成功", 0, 2);
        SP4Obj.saveLoginInfo(response);


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getStudent() must be non-null. A null or empty phone counts as unbound.
                if (response.getStudent().getsPhone() == null || Objects.equals("", response.getStudent().getsPhone())) {
                    startActivity(new Intent(LoginActivity.this, PhoneBindingActivity.class));
                    finish();
                } else {
                    //查看是否需要修改密码
                    if (("1".equals(SPUtils.getInstance().getString("login_type", "0")) || "0".equals(SPUtils.getInstance().getString("login_type", "0"))) && !StringUtils.isEmpty(response.getChangePass()) && "0".equals(response.getChangePass())) {

                        // The prompt mentions the other role's password: parents are told not to
                        // reuse the student password, and students the parent one.
                        String patPassTip = "1".equals(SPUtils.getInstance().getString("login_type", "0")) ? "请修改密码，不要与学生端密码相同" : "请修改密码，不要与家长端密码相同";
                        // The dialog cannot be dismissed by touching outside it. Its cancel button
                        // has no listener, so cancelling leaves the user on this screen.
                        InputDialog.show(me, "提示", patPassTip, "确定", new InputDialogOkButtonClickListener() {
                            @Override
                            public void onClick(Dialog dialog, String inputText) {
                                // 账号密码
                                String account = etAccount.getText().toString().trim();
                                // The new password must pass the same validation as a login. When
                                // the box is ticked, the remembered password is replaced with the
                                // new one.
                                String password = inputText.trim();
                                if (validation(account, password)) {
                                    if (mCbCheckPassword.isChecked()) {
                                        SPUtils.getInstance().put("login_remember",true);
                                        SPUtils.getInstance().put("sp_login_account_number",account);
                                        SPUtils.getInstance().put("sp_login_pwd",password);
                                    }else {
                                        SPUtils.getInstance().put("login_remember",false);
                                        SPUtils.getInstance().put("sp_login_account_number",account);
                                        SPUtils.getInstance().remove("sp_login_pwd");
                                    }
                                    setParentPass(password);
                                }
                            }
                        }, "取消", null).setCanCancel(false);

                    } else {
                        finish();
                    }
                }
            }
        }, 1500);


        try {
            // Dismissed right away, while the 1.5-second routing above is still pending.
            com.kongzue.dialog.v2.WaitDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a new password for the logged-in user, using the student id and token that
     * loginSuccess stored through SP4Obj just before. The password is sent as an MD5 hex string
     * from EncryptUtils. login_type "0" posts to the student endpoint and anything else to the
     * parent one.
     */
    private void setParentPass(String pass) {
        com.lzy.okgo.model.HttpParams parms = new com.lzy.okgo.model.HttpParams();
        String token = SP4Obj.getToken();
        parms.put("userId", SP4Obj.getStudent().getStudentId());
        parms.put("token", token);

        parms.put("type", SPUtils.getInstance().getString("login_type", "0"));
        parms.put("password", EncryptUtils.encryptMD5ToString(pass));
        String url = SPUtils.getInstance().getString("login_type", "0").equals("0") ? "http://api.learning.example:8020/user/setStudentPass" : "http://api.learning.example:8020/user/setParentPass";
        OkGo.<String>post(url)
                .tag(this)
                .retryCount(3)
                .params(parms)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        super.onSuccess(response);
                        String body = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            String msg = jsonObject.getString("msg");
                            // Success is judged only by the msg field matching the server's
                            // success text. Only then does the screen finish; any other msg is
                            // shown as a toast.
                            if ("操作成功".equals(msg)) {
                                ToastUtils.showShort("设置成功");
                                finish();
                            } else {
                                ToastUtils.showShort(msg);
                            }
                            Log.d(TAG, "onSuccess: " + msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtils.showShort("修改失败");
                        Log.d(TAG, "onError: " + response);
                    }
                });
    }

    @Override
    public void loginFail(String message) {
        // A failed login clears any login info saved through SP4Obj.
        com.kongzue.dialog.v2.WaitDialog.dismiss();
        SP4Obj.removeLoginInfo();
        TipDialog.show(me, message, 0, 0);
    }

    @Override
    public void showProgressBar() {
        com.kongzue.dialog.v2.WaitDialog.show(LoginActivity.this, "载入中...").setCanCancel(true);
    }

    @Override
    public void verificationSuccess() {
        TipDialog.show(me, "发送成功", 2);
        // Starts a 60-second countdown that ticks once per second on the code button.
        mCountDownTimer = new MyCountDownTimer(60000, 1000);
        mCountDownTimer.start();
    }

    @Override
    public void verificationFail(String message) {
        // Lets the user request another code straight away. The server message is shown when
        // present, otherwise a generic failure text.
        btnVerification.setClickable(true);
        if (!TextUtils.isEmpty(message)) {
            TipDialog.show(me, message);
        } else {
            TipDialog.show(me, "验证码发送失败");
        }
    }

    /**
     * Checks, in order, that the account is non-empty and at most 20 characters, and that the
     * password is non-empty and 6 to 15 ASCII letters or digits. Each failure shows a toast, opens
     * the keyboard on the offending field and returns false.
     */
    public boolean validation(String account, String password) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showShort("请输入用户名");
            KeyboardUtils.showSoftInput(etAccount);
        } else if (account.length() > 20) {
            ToastUtils.showShort("用户名长度不能超过20个字符");
            KeyboardUtils.showSoftInput(etAccount);
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("密码不能为空");
            KeyboardUtils.showSoftInput(etPwd);
        } else {
            // The pattern must match the whole password. For example, "abc12" fails with five
            // characters and "abc123" passes.
            if (RegexUtils.isMatch("[0-9A-Za-z]{6,15}", password)) {
                return true;
            } else {
                ToastUtils.showShort("请输入6-15位数字或字母密码");
                KeyboardUtils.showSoftInput(etPwd);
            }
        }
        return false;
    }

    public void wxLogin() {
        // Builds and registers the WeChat API on every call, then sends a SendAuth request with
        // userinfo scope and state "wechat_sdk_login", provided WeChat is installed.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(LoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_login";
            api.sendReq(req);
        }
    }

    //分享图片
    private void sharePicture() {

        // Saves the window's drawing cache to share.jpg through savaImage. If saving fails it
        // shows an error tip but carries on. It then sends the same WeChat auth request as
        // wxLogin, differing only in the state "wechat_sdk_share".
        me.getWindow().getDecorView().setDrawingCacheEnabled(true);
        boolean flag = savaImage(me.getWindow().getDecorView().getDrawingCache());
        if (!flag) TipDialog.show(me, "程序内部错误,暂时无法分享,请联系管理员.");

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api == null || !api.isWXAppInstalled()) {
            Toast.makeText(LoginActivity.this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_share";
            api.sendReq(req);
        }
    }

    /*获取URL地址图片的bitmap*/
    public Bitmap getImageInputStream(String path) {
        // Downloads the image at path with a six-second connect timeout and no caching. Any
        // exception is printed and null is returned; BitmapFactory also yields null for
        // undecodable data.
        URL url;
        HttpURLConnection connection;
        Bitmap bitmap = null;
        try {
            url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); // 6秒
            connection.setDoInput(true);
            connection.setUseCaches(false);//不缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public boolean savaImage(Bitmap bitmap) {
        // mkdir creates only the last folder, so the parent folders must already exist.
        File appDir = new File("/sdcard/Android/data/temp");
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        try {
            String savePath = "/sdcard/Android/data/temp";
            // An existing share.jpg must be removed before writing. If the delete fails, the
            // method returns false without writing.
            if (!delete(savePath + "/share.jpg")) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件"
                        + savePath + "/share.jpg" + "失败！");
                return false;
            } else {
                FileOutputStream fos = new FileOutputStream(savePath + "/share.jpg");
                try {
                    // Written as a JPEG at quality 100. A null bitmap throws here, and the outer
                    // catch turns that into false.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } finally {
                    fos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    // 文件不存在视为删除成功，路径不是文件时返回失败
    private boolean delete(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        if (file.isFile()) {
            return deleteSingleFile(path);
        }
        return false;
    }

    /**
     * Returns true when nothing needs deleting (no file, or the path is not a regular file). It
     * returns false only when File.delete fails, and logs each successful delete.
     */
    private boolean deleteSingleFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            if (file.delete()) {
                Log.e("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件"
                        + path + "成功！");
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving the screen with back also clears any login info stored through SP4Obj.
        SP4Obj.removeLoginInfo();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update the button after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * QQ SDK callbacks. On completion the response is parsed, the token is applied to mTencent,
     * and the openid is posted as both unionId and openId together with the role to the
     * social-login endpoint.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Log.i("result:", "onComplete");
            try {
                JSONObject json = new JSONObject(response.toString());

                initOpenidAndToken(json);

                // A response without openid throws JSONException here. The catch below only prints
                // it, so no request is sent.
                String openId = json.getString("openid");

                com.lzy.okgo.model.HttpParams params = new com.lzy.okgo.model.HttpParams();
                params.put("unionId", openId);
                params.put("openId", openId);
                params.put("type", SPUtils.getInstance().getString("login_type", "0"));

                OkGo.<EduResponse<LoginBean>>post("http://api.learning.example:8020/user/userWeChatLogin").isMultipart(true).tag(LoginActivity.this)
                        .retryCount(3).params(params).execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        super.onSuccess(response);
                        // Code "-1" means the server has no account for this openid, so
                        // updateUserInfo registers and logs in from the QQ profile.
                        if (Objects.equals("-1", response.body().code)) {//登录失败,开始直接注册并且登录
                            updateUserInfo();
                        } else {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                            // When data is null the wait dialog is closed and the user stays on
                            // this screen with no message.
                            if (response.body().getData() != null) {

                                SP4Obj.saveLoginInfo(response.body().getData());
                                TipDialog.show(LoginActivity.this, "登陆成功", 0, 2);
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        super.onError(response);
                        com.kongzue.dialog.v2.WaitDialog.dismiss();
                        TipDialog.show(LoginActivity.this, "QQ服务器暂时无法连接", 0, 2);
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError e) {
            // Closes the wait dialog opened in onActivityResult and logs the SDK's error code,
            // message and detail.
            com.kongzue.dialog.v2.WaitDialog.dismiss();
            TipDialog.show(LoginActivity.this, "QQ服务器暂时无法连接", 0, 2);
            Log.i("onError:", "onError:code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
        }

        @Override
        public void onCancel() {
            // Cancelling the QQ authorisation closes the wait dialog and shows a cancelled tip.
            com.kongzue.dialog.v2.WaitDialog.dismiss();
            TipDialog.show(LoginActivity.this, "已取消QQ登录", 0, 2);
            Log.i("onError:", "onError");
        }
    }
}
