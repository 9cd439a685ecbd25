/*
 * Connects ReplacePhoneNumberActivity to its layout. The constructor looks up views by id, fills
 * the activity's four view fields, and routes clicks on three views to the activity's
 * onViewClicked. unbind reverses all of this. The one-argument constructor uses the window's decor
 * view as the root, so the content view must already be set.
 */
package com.tellelin.eduplus.view.myprofile.replacePhoneNumber;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class ReplacePhoneNumberActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ReplacePhoneNumberActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnVerificationRegisterView;

  private View toolbarView;

  private View btnRegisterWeChatView;

  public ReplacePhoneNumberActivity_ViewBinding(ReplacePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReplacePhoneNumberActivity_ViewBinding(final ReplacePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the message names the field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhone'", EditText.class);
    target.etVerificationRegister = Utils.findRequiredViewAsType(source, R.id.et_verification_register, "field 'etVerificationRegister'", EditText.class);
    target.etPwdRegister = Utils.findRequiredViewAsType(source, R.id.et_pwd_register, "field 'etPwdRegister'", EditText.class);
    // The same view serves both as the bound field and as a click source.
    view = Utils.findRequiredView(source, R.id.btn_verification_register, "field 'btnVerificationRegister' and method 'onViewClicked'");
    target.btnVerificationRegister = Utils.castView(view, R.id.btn_verification_register, "field 'btnVerificationRegister'", Button.class);
    btnVerificationRegisterView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_wechat_login_register, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_we_chat, "method 'onViewClicked'");
    btnRegisterWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReplacePhoneNumberActivity target = this.target;
    // Calling unbind twice fails here instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerificationRegister = null;
    target.etPwdRegister = null;
    target.btnVerificationRegister = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    btnVerificationRegisterView.setOnClickListener(null);
    btnVerificationRegisterView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
    btnRegisterWeChatView.setOnClickListener(null);
    btnRegisterWeChatView = null;
  }
}
