/*
 * Shows the activity_register_success layout and closes itself when the bound image button is
 * tapped; its presenter adds no behaviour of its own.
 */
package com.tellelin.eduplus.view.registersuccess;

import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tellelin.eduplus.R;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class RegisterSuccessActivity extends XBaseActivity<RegisterSuccessPresenter> implements RegisterSuccessContract.View {


    @BindView(R.id.imageButton)
    ImageButton imageButton;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // ButterKnife fills imageButton and hooks onViewClicked to its clicks. Without this call,
        // tapping the button does nothing.
        ButterKnife.bind(this);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_register_success;
    }


    @OnClick(R.id.imageButton)
    public void onViewClicked() {
        finish();
    }
}
