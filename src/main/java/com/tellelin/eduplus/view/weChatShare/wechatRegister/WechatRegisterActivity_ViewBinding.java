/*
 * Connects the activity to its layout by looking up six EditTexts and the code Button by id and
 * storing them in the activity's fields. It also attaches debounced click listeners to three
 * views, each of which calls onViewClicked. The clickable views are kept in fields of this object
 * so unbind can detach their listeners. unbind clears the activity's fields and its own fields,
 * and it can run only once.
 */
package com.tellelin.eduplus.view.weChatShare.wechatRegister;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WechatRegisterActivity_ViewBinding implements Unbinder {
  private WechatRegisterActivity target;

  private View viewBtnVerificationRegister;

  private View viewToolbarWechatLoginRegister;

  private View viewBtnRegisterWeChat;

  public WechatRegisterActivity_ViewBinding(WechatRegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set; Utils.findRequired* throws if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public WechatRegisterActivity_ViewBinding(final WechatRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etAccountRegister = Utils.findRequiredViewAsType(source, R.id.et_account_register, "field 'etAccountRegister'", EditText.class);
    target.etNameRegister = Utils.findRequiredViewAsType(source, R.id.et_name_register, "field 'etNameRegister'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'etPhone'", EditText.class);
    target.etVerificationRegister = Utils.findRequiredViewAsType(source, R.id.et_verification_register, "field 'etVerificationRegister'", EditText.class);
    target.etPwdRegister = Utils.findRequiredViewAsType(source, R.id.et_pwd_register, "field 'etPwdRegister'", EditText.class);
    target.etRepeatPwdRegister = Utils.findRequiredViewAsType(source, R.id.et_repeat_pwd_register, "field 'etRepeatPwdRegister'", EditText.class);
    // This view is both a bound field and a click target, so it is looked up once and then cast to
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_verification_register, "field 'btnVerificationRegister' and method 'onViewClicked'");
    target.btnVerificationRegister = Utils.castView(view, R.id.btn_verification_register, "field 'btnVerificationRegister'", Button.class);
    viewBtnVerificationRegister = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar view has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_wechat_login_register, "method 'onViewClicked'");
    viewToolbarWechatLoginRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register_we_chat, "method 'onViewClicked'");
    viewBtnRegisterWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatRegisterActivity target = this.target;
    // A second unbind call fails here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountRegister = null;
    target.etNameRegister = null;
    target.etPhone = null;
    target.etVerificationRegister = null;
    target.etPwdRegister = null;
    target.etRepeatPwdRegister = null;
    target.btnVerificationRegister = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    viewBtnVerificationRegister.setOnClickListener(null);
    viewBtnVerificationRegister = null;
    viewToolbarWechatLoginRegister.setOnClickListener(null);
    viewToolbarWechatLoginRegister = null;
    viewBtnRegisterWeChat.setOnClickListener(null);
    viewBtnRegisterWeChat = null;
  }
}
