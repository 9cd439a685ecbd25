/*
 * A screen whose one action closes it: onInitCircle binds views, and a tap on the image button,
 * routed through the binding class, calls finish.
 */
package com.tellelin.eduplus.view.forgetpwdsuccess;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellelin.eduplus.R;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class ForgetPwdSuccessActivity extends XBaseActivity<ForgetPwdSuccessPresenter> implements ForgetPwdSuccessContract.View {
    @Override
    public void onInitCircle() {
        ButterKnife.bind(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_forget_pwd_success;
    }

    @OnClick(R.id.imageButton)
    public void onViewClicked() {
        finish();
    }
}
