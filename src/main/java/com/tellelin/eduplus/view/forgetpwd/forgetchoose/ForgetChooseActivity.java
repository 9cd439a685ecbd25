/*
 * Lets the user pick between two recovery screens. onInitCircle binds the views with ButterKnife
 * and makes the toolbar's left button finish this activity, while layoutId names the layout the
 * base activity inflates. Taps on the two choice buttons reach onViewClicked through
 * ForgetChooseActivity_ViewBinding, which starts either ForgetAccountActivity or ForgetPWDActivity
 * without finishing this one, so Back returns here.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetchoose;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.forgetpwd.ForgetPWDActivity;
import com.tellelin.eduplus.view.forgetpwd.forgetaccount.ForgetAccountActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class ForgetChooseActivity extends XBaseActivity<ForgetChoosePresenter> implements ForgetChooseContract.View {
    @BindView(R.id.toolbar_forget_choose)
    SimpleToolBar toolbar;

    ForgetChooseActivity me;

    @Override
    public void onInitCircle() {
        me=this;
        // Must run before the toolbar is touched, because it fills the toolbar field, which is
        // null until then.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_forget_choose;
    }


    @OnClick({R.id.forget_account_choose_button, R.id.forget_pwd_choose_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.forget_account_choose_button:
                startActivity(new Intent(this, ForgetAccountActivity.class));
                break;
            case R.id.forget_pwd_choose_button:
                startActivity(new Intent(this, ForgetPWDActivity.class));
                break;
        }
    }
}
