/*
 * Choice screen that takes the WechatUserBean from its starting intent and forwards it to either
 * the binding screen or the registration screen. The bean is read in onInitCircle and passed on
 * unchanged under the same "weChatBean" key. All three clickable views go through onViewClicked:
 * the toolbar closes the screen and each button starts one target activity.
 */
package com.tellelin.eduplus.view.weChatShare;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.WechatUserBean;
import com.tellelin.eduplus.view.weChatShare.wechatBinding.WechatBindingActivity;
import com.tellelin.eduplus.view.weChatShare.wechatRegister.WechatRegisterActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class WechatLoginActivity extends XBaseActivity<WechatLoginPresenter> implements WechatLoginContract.View {

    @BindView(R.id.weChat_login_binding_button)
    Button bindingJumping;
    @BindView(R.id.weChat_login_register_button)
    Button registerJumping;

    WechatUserBean bean;
    WechatLoginActivity me;

    @Override
    public int layoutId() {
        return R.layout.activity_wechat_login_choose;
    }

    @Override
    public void onInitCircle() {
        // Keeps the activity in a field so the navigation methods can use it as the Intent
        // context.
        me = this;
        ButterKnife.bind(this);
        // The bean can be null if the starter left out the extra. It is forwarded as is without a
        // check.
        bean = (WechatUserBean) getIntent().getSerializableExtra("weChatBean");

    }


    @OnClick({R.id.toolbar_wechat_login_choose, R.id.weChat_login_binding_button, R.id.weChat_login_register_button})
    public void onViewClicked(View view) {
        // Only the three ids registered in @OnClick reach this switch. Any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.toolbar_wechat_login_choose:
                finish();
                break;
            case R.id.weChat_login_binding_button:
                jumpToBinding();
                break;
            case R.id.weChat_login_register_button:
                jumpToRegister();
                break;
        }
    }


    @Override
    public void jumpToBinding() {
        Intent bindingIntent = new Intent(me, WechatBindingActivity.class);
        // This screen stays on the back stack after the next screen starts, because finish is not
        // called here.
        bindingIntent.putExtra("weChatBean", bean);
        startActivity(bindingIntent);
    }

    @Override
    public void jumpToRegister() {
        Intent registerIntent = new Intent(me, WechatRegisterActivity.class);
        registerIntent.putExtra("weChatBean", bean);
        startActivity(registerIntent);
    }

}
