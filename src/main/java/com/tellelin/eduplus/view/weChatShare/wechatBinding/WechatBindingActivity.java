/*
 * Lets a user link the WeChat profile passed in the intent to an existing username and password. A
 * login click checks both fields locally, then asks the presenter to bind. The presenter answers
 * through bindingSuccess or bindingFail. These close the wait dialog and then either save the
 * login and navigate on, or show the error. The register link passes the same profile to
 * WechatRegisterActivity.
 */
package com.tellelin.eduplus.view.weChatShare.wechatBinding;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.blankj.utilcode.util.KeyboardUtils;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.phonebinding.PhoneBindingActivity;
import com.tellelin.eduplus.view.weChatShare.wechatRegister.WechatRegisterActivity;
import com.kongzue.dialog.v2.TipDialog;
import com.kongzue.dialog.v2.WaitDialog;

import io.xujiaji.xmvp.view.base.XBaseActivity;

import java.util.Objects;

public class WechatBindingActivity extends XBaseActivity<WechatBindingPresenter> implements WechatBindingContract.View {

    /**
     * Activity reference used as the dialog context; it is null until onInitCircle runs.
     */
    WechatBindingActivity me;

    @BindView(R.id.editText_wechat_binding)
    EditText userNameEditText;
    @BindView(R.id.editText_pwd_binding)
    EditText etVerification;
    /**
     * WeChat profile read from the 'weChatBean' extra. It must be present before login is clicked,
     * because its union id, open id, city and sex go into the bind request.
     */
    WechatUserBean bean;

    @Override
    public int layoutId() {
        return R.layout.activity_wechat_binding;
    }

    @Override
    public void onInitCircle() {
        me = this;
        ButterKnife.bind(this);
        bean = ((WechatUserBean) getIntent().getSerializableExtra("weChatBean"));
    }

    @OnClick({R.id.btn_login_binding, R.id.tv_register_binding, R.id.toolbar_wechat_login_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login_binding:
                validationAndBinding();
                break;
            case R.id.tv_register_binding:
                // Passes the profile on under the same key so registration can link the new
                // account to it.
                Intent intent = new Intent(this, WechatRegisterActivity.class);
                intent.putExtra("weChatBean", bean);
                startActivity(intent);
                break;
            case R.id.toolbar_wechat_login_binding:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Trimming makes input of only spaces count as empty, so it fails validation.
     */
    void validationAndBinding() {
        String name = userNameEditText.getText().toString().trim();
        String pwd = etVerification.getText().toString().trim();

        if (validation(name, pwd)) {
            presenter.binding(name, pwd, bean.getUnionid(), bean.getOpenid(), bean.getCity(), bean.getSex());
            WaitDialog.show(this, "载入中...");
        }
    }

    @OnFocusChange(R.id.editText_wechat_binding)
    public void onViewClearFocus(View view) {

    }

    /**
     * Stops at the first failure, showing a tip and raising the keyboard on that field. The order
     * is: empty name, then name length outside 4 to 20 ("abc" fails, "abcd" passes), then empty
     * password. The password has no length rule.
     */
    private boolean validation(String name, String pwd) {
        if (TextUtils.isEmpty(name)) {
            TipDialog.show(me, "请输入用户名");
            KeyboardUtils.showSoftInput(userNameEditText);
            return false;
        } else if (name.length() < 4 || name.length() > 20) {
            TipDialog.show(me, "用户名长度为4-20位");
            KeyboardUtils.showSoftInput(userNameEditText);
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            TipDialog.show(me, "请输入密码");
            KeyboardUtils.showSoftInput(etVerification);
            return false;
        }
        return true;
    }

    @Override
    public void bindingSuccess(LoginBean bean) {
        WaitDialog.dismiss();
        TipDialog.show(me, "登录成功", 0, 2);
        SP4Obj.saveLoginInfo(bean);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                WechatBindingActivity.this.finish();
            }
        }, 1500);

        // A null or empty student phone leads to phone binding; otherwise the user goes to the
        // main screen. This screen finishes in both cases.
        if (bean.getStudent().getsPhone() == null || Objects.equals("", bean.getStudent().getsPhone())) {
            startActivity(new Intent(this, PhoneBindingActivity.class));
            finish();
        } else {
            startActivity(new Intent(me, MainActivity.class));
            finish();
        }
    }

    @Override
    public void bindingFail(String err) {
        WaitDialog.dismiss();
        TipDialog.show(me, err);
    }

    @Override
    public void showProgressBar() {
        // The presenter calls this before sending the request; this wait dialog is made
        // cancellable by the user.
        WaitDialog.show(this, "载入中...").setCanCancel(true);
    }


}
