/*
 * Connects WechatBindingActivity's annotated fields and handlers to the inflated views. The
 * constructor looks up each view by id and fills the two EditText fields. It then attaches
 * listeners: focus changes on the username field go to onViewClearFocus, and clicks on the login
 * button, register link and toolbar go to onViewClicked. unbind undoes all of it.
 */
package com.tellelin.eduplus.view.weChatShare.wechatBinding;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WechatBindingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private WechatBindingActivity target;

  /**
   * Views kept only so unbind can detach the listeners set on them.
   */
  private View userNameEditTextView;

  private View viewBtnLoginBinding;

  private View viewTvRegisterBinding;

  private View viewToolbarWechatLoginBinding;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * content.
   */
  public WechatBindingActivity_ViewBinding(WechatBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WechatBindingActivity_ViewBinding(final WechatBindingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view is not an EditText, so a
    // layout mismatch shows up when binding.
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.editText_pwd_binding, "field 'etVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.editText_wechat_binding, "field 'userNameEditText' and method 'onViewClearFocus'");
    target.userNameEditText = Utils.castView(view, R.id.editText_wechat_binding, "field 'userNameEditText'", EditText.class);
    userNameEditTextView = view;
    // The focus flag p1 is dropped and only the view is forwarded, so the handler runs both when
    // focus is gained and when it is lost.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onViewClearFocus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_binding, "method 'onViewClicked'");
    viewBtnLoginBinding = view;
    // The debouncing listener ignores taps that arrive in quick succession after one is accepted,
    // which keeps a double tap on login from starting two bind requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_binding, "method 'onViewClicked'");
    viewTvRegisterBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_wechat_login_binding, "method 'onViewClicked'");
    viewToolbarWechatLoginBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatBindingActivity target = this.target;
    // A second unbind call throws here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVerification = null;
    target.userNameEditText = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    userNameEditTextView.setOnFocusChangeListener(null);
    userNameEditTextView = null;
    viewBtnLoginBinding.setOnClickListener(null);
    viewBtnLoginBinding = null;
    viewTvRegisterBinding.setOnClickListener(null);
    viewTvRegisterBinding = null;
    viewToolbarWechatLoginBinding.setOnClickListener(null);
    viewToolbarWechatLoginBinding = null;
  }
}
