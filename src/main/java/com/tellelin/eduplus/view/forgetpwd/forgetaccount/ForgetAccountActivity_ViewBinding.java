/*
 * ButterKnife binder for ForgetAccountActivity: it finds views under a root view, writes them into
 * the activity's fields, and sends clicks from both buttons to onViewClicked. It keeps the two
 * clicked views so unbind can detach their listeners and clear the activity fields afterward.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetaccount;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ForgetAccountActivity_ViewBinding implements Unbinder {
    private ForgetAccountActivity target;

    private View viewButtonForgetAccountVerification;
    private View viewBtnSubmitForgetAccount;

    public ForgetAccountActivity_ViewBinding(ForgetAccountActivity target) {
        // Uses the window's decor view as the root, so the whole window is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetAccountActivity_ViewBinding(final ForgetAccountActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookups throw if an id is missing or has the wrong type, and the
        // message names the field that failed.
        target.forgetAccountPhone = Utils.findRequiredViewAsType(source, R.id.forget_account_phone_et, "field 'forgetAccountPhone'", EditText.class);
        target.forgetAccountVerification = Utils.findRequiredViewAsType(source, R.id.forget_account_verification, "field 'forgetAccountVerification'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_verification_forget_account, "field 'buttonForgetAccountVerification' and method 'onViewClicked'");
        target.buttonForgetAccountVerification = Utils.castView(view, R.id.btn_verification_forget_account, "field 'buttonForgetAccountVerification'", Button.class);
        this.viewButtonForgetAccountVerification = view;
        // The debouncing listener filters rapid repeat clicks, so a double tap does not request
        // two codes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_forget_account, "field 'toolbar'", SimpleToolBar.class);
        // The submit button is bound only for its click and is not stored in any activity field.
        view = Utils.findRequiredView(source, R.id.btn_submit_forget_account, "method 'onViewClicked'");
        this.viewBtnSubmitForgetAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetAccountActivity target = this.target;
        // Unbinding clears target, so a second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.forgetAccountPhone = null;
        target.forgetAccountVerification = null;
        target.buttonForgetAccountVerification = null;
        target.toolbar = null;

        // Removing the listeners stops the views from keeping references back to the activity.
        this.viewButtonForgetAccountVerification.setOnClickListener(null);
        this.viewButtonForgetAccountVerification = null;
        this.viewBtnSubmitForgetAccount.setOnClickListener(null);
        this.viewBtnSubmitForgetAccount = null;
    }
}
