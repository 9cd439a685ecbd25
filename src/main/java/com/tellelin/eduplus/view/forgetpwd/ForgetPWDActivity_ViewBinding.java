/*
 * ButterKnife binder for the reset activity. It finds each required view under a root view,
 * assigns it to the activity's fields, and wires both buttons to the activity's shared click
 * handler. unbind reverses this and may be called only once.
 */
package com.tellelin.eduplus.view.forgetpwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ForgetPWDActivity_ViewBinding implements Unbinder {
    private ForgetPWDActivity target;

    private View btnVerificationView;
    private View btnSubmitView;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * layout.
     */
    public ForgetPWDActivity_ViewBinding(ForgetPWDActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ForgetPWDActivity_ViewBinding(final ForgetPWDActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, with the quoted
        // description in the message, so a layout change fails at bind time rather than later as a
        // null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", EditText.class);
        target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_user_phone, "field 'edUserPhone'", EditText.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);


        // The button is looked up once as a plain View so the same instance can be cast for the
        // field and kept for clearing its listener in unbind.
        view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
        target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", Button.class);
        btnVerificationView = view;
        // DebouncingOnClickListener drops a rapid second tap, which reduces duplicate requests
        // from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.edUpdatePwd = Utils.findRequiredViewAsType(source, R.id.ed_update_pwd, "field 'edUpdatePwd'", EditText.class);
        target.edUpdatePwds = Utils.findRequiredViewAsType(source, R.id.ed_update_pwds, "field 'edUpdatePwds'", EditText.class);

        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_submit, "field 'btnCommit'", ImageButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetPWDActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.edUserName = null;
        target.edUserPhone = null;
        target.etVerification = null;
        target.btnVerification = null;
        target.edUpdatePwd = null;
        target.edUpdatePwds = null;
        target.btnCommit = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        btnVerificationView.setOnClickListener(null);
        btnVerificationView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
