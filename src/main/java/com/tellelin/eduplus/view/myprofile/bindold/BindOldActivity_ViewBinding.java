/*
 * Connects BindOldActivity's fields and click handler to its layout, and can undo that. The
 * constructors look up the four EditText fields and the send-code button. They then attach a
 * debouncing listener that forwards to onViewClicked to the send-code button, the toolbar view and
 * the submit button. Those three views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.tellelin.eduplus.view.myprofile.bindold;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class BindOldActivity_ViewBinding implements Unbinder {
  private BindOldActivity target;

  private View viewVerificationRegister;

  private View viewToolbarWechatLoginRegister;

  private View viewRegisterWeChat;

  public BindOldActivity_ViewBinding(BindOldActivity target) {
    // Given only the activity, the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BindOldActivity_ViewBinding(final BindOldActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type; the quoted
    // text names the field in the error message.
    target.etAccountRegister = Utils.findRequiredViewAsType(source, R.id.et_account_register, "field 'etAccountRegister'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhone'", EditText.class);
    target.etVerificationRegister = Utils.findRequiredViewAsType(source, R.id.et_verification_register, "field 'etVerificationRegister'", EditText.class);
    target.etPwdRegister = Utils.findRequiredViewAsType(source, R.id.et_pwd_register, "field 'etPwdRegister'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_verification_register, "field 'btnVerificationRegister' and method 'onViewClicked'");
    target.btnVerificationRegister = Utils.castView(view, R.id.btn_verification_register, "field 'btnVerificationRegister'", Button.class);
    viewVerificationRegister = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in the same frame, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_wechat_login_register, "method 'onViewClicked'");
    viewToolbarWechatLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_we_chat, "method 'onViewClicked'");
    viewRegisterWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindOldActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountRegister = null;
    target.etPhone = null;
    target.etVerificationRegister = null;
    target.etPwdRegister = null;
    target.btnVerificationRegister = null;

    // Removing the listeners releases the anonymous classes that still hold a reference to the
    // activity.
    viewVerificationRegister.setOnClickListener(null);
    viewVerificationRegister = null;
    viewToolbarWechatLoginRegister.setOnClickListener(null);
    viewToolbarWechatLoginRegister = null;
    viewRegisterWeChat.setOnClickListener(null);
    viewRegisterWeChat = null;
  }
}
