/*
 * Binds a LoginActivity's widgets and click handling to a view tree, and undoes both on unbind.
 * The constructor looks up each widget by resource id and stores it into the activity's fields. It
 * gives thirteen of the widgets a debouncing listener that forwards every click to the activity's
 * single onViewClicked method. The binder keeps its own references to those thirteen views so
 * unbind can detach the listeners later, and unbind may run only once per binding.
 */
package com.tellelin.eduplus.view.login;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which also marks the binding as
     * cleared.
     */
    private LoginActivity target;

    /**
     * Views that received a click listener, kept only so unbind can remove those listeners; each
     * is the same object stored in the matching activity field, except the two social login views,
     * which have no field.
     */
    private View viewMTvForgetPassword;
    private View viewMUser_vericode;
    private View viewMUser_username;
    private View viewBtnVerification;
    private View viewBtnLogin;
    private View viewTvRegister;
    private View viewApp_policy;
    private View viewTvStu;
    private View viewTvPatriarch;
    private View viewTvTeacher;
    private View viewLinSelect;
    private View viewWeChatLogin;
    private View viewQQLogin;

    /**
     * Binds against the window's decor view, so every id below must be found somewhere in the
     * whole window hierarchy; the content view has to be set first, or the required lookups throw.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view. A missing id or a widget of the wrong type throws at
     * once, and the fields assigned before that point stay set.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused holder for each view that needs both a field and a listener, so the one object is
        // cast, saved and wired in turn.
        View view;
        // Found and cast in one step; the quoted description only shows up in the exception raised
        // when the id is absent or the type does not match.
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.editText, "field 'etAccount'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.mCbCheckPassword = Utils.findRequiredViewAsType(source, R.id.m_cb_check_password, "field 'mCbCheckPassword'", AppCompatCheckBox.class);
        // Looked up untyped first because this view also gets a listener; the description names
        // both the field and the handler so a failure says which binding broke.
        view = Utils.findRequiredView(source, R.id.m_tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
        target.mTvForgetPassword = Utils.castView(view, R.id.m_tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
        viewMTvForgetPassword = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // quick double tap does not call onViewClicked twice. Every listener here goes to that one
        // method, which must tell the views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_vericode, "field 'mUser_vericode' and method 'onViewClicked'");
        target.mUser_vericode = Utils.castView(view, R.id.user_vericode, "field 'mUser_vericode'", TextView.class);
        viewMUser_vericode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_username, "field 'mUser_username' and method 'onViewClicked'");
        target.mUser_username = Utils.castView(view, R.id.user_username, "field 'mUser_username'", TextView.class);
        viewMUser_username = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_verification, "field 'btnVerification' and method 'onViewClicked'");
        target.btnVerification = Utils.castView(view, R.id.btn_verification, "field 'btnVerification'", Button.class);
        viewBtnVerification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The login button is bound as an ImageButton; a layout widget of another type makes
        // castView throw.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageButton.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", ImageView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_policy, "field 'app_policy' and method 'onViewClicked'");
        target.app_policy = Utils.castView(view, R.id.app_policy, "field 'app_policy'", TextView.class);
        viewApp_policy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three role images are bound like the other clickable views; which one was tapped is
        // known only from the id that onViewClicked receives.
        view = Utils.findRequiredView(source, R.id.tv_stu, "field 'tvStu' and method 'onViewClicked'");
        target.tvStu = Utils.castView(view, R.id.tv_stu, "field 'tvStu'", ImageView.class);
        viewTvStu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_patriarch, "field 'tvPatriarch' and method 'onViewClicked'");
        target.tvPatriarch = Utils.castView(view, R.id.tv_patriarch, "field 'tvPatriarch'", ImageView.class);
        viewTvPatriarch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher' and method 'onViewClicked'");
        target.tvTeacher = Utils.castView(view, R.id.tv_teacher, "field 'tvTeacher'", ImageView.class);
        viewTvTeacher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The LinearLayout itself receives a click listener, not just a field.
        view = Utils.findRequiredView(source, R.id.lin_select, "field 'linSelect' and method 'onViewClicked'");
        target.linSelect = Utils.castView(view, R.id.lin_select, "field 'linSelect'", LinearLayout.class);
        viewLinSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two layouts are bound without a listener, so unbind only clears their fields and
        // has no stored view for them.
        target.lin_teacher_intro = Utils.findRequiredViewAsType(source, R.id.lin_teacher_intro, "field 'lin_teacher_intro'", LinearLayout.class);
        target.third_login_linear = Utils.findRequiredViewAsType(source, R.id.third_login_linear, "field 'third_login_linear'", LinearLayout.class);
        // No activity field is bound for this view; it is looked up only to carry the click
        // listener, and its reference is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.weChat_login, "method 'onViewClicked'");
        viewWeChatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.QQ_login, "method 'onViewClicked'");
        viewQQLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the activity in three steps: it clears the target, nulls the sixteen bound fields,
     * then detaches the thirteen listeners. Those listeners are anonymous classes that hold the
     * activity through the captured target.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the binder itself no longer refers to the activity.
        this.target = null;

        target.etAccount = null;
        target.etPwd = null;
        target.mCbCheckPassword = null;
        target.mTvForgetPassword = null;
        target.mUser_vericode = null;
        target.mUser_username = null;
        target.btnVerification = null;
        target.btnLogin = null;
        target.tvRegister = null;
        target.app_policy = null;
        target.tvStu = null;
        target.tvPatriarch = null;
        target.tvTeacher = null;
        target.linSelect = null;
        target.lin_teacher_intro = null;
        target.third_login_linear = null;

        // Listeners are removed through the stored views rather than the activity's fields, which
        // were just nulled; a view that outlives the activity then no longer keeps it reachable
        // through its listener.
        viewMTvForgetPassword.setOnClickListener(null);
        viewMTvForgetPassword = null;
        viewMUser_vericode.setOnClickListener(null);
        viewMUser_vericode = null;
        viewMUser_username.setOnClickListener(null);
        viewMUser_username = null;
        viewBtnVerification.setOnClickListener(null);
        viewBtnVerification = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewApp_policy.setOnClickListener(null);
        viewApp_policy = null;
        viewTvStu.setOnClickListener(null);
        viewTvStu = null;
        viewTvPatriarch.setOnClickListener(null);
        viewTvPatriarch = null;
        viewTvTeacher.setOnClickListener(null);
        viewTvTeacher = null;
        viewLinSelect.setOnClickListener(null);
        viewLinSelect = null;
        viewWeChatLogin.setOnClickListener(null);
        viewWeChatLogin = null;
        viewQQLogin.setOnClickListener(null);
        viewQQLogin = null;
    }
}
