/*
 * Connects ForgetChooseActivity's toolbar field and click handler to its inflated views, and
 * undoes that on unbind. The constructor looks up the toolbar and both choice buttons by id under
 * a root view, throwing if one is missing. It gives each button a DebouncingOnClickListener that
 * forwards to onViewClicked, and unbind drops those links so the activity and views can be
 * collected.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetchoose;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ForgetChooseActivity_ViewBinding implements Unbinder {
  private ForgetChooseActivity target;

  private View viewForgetAccountChooseButton;

  private View viewForgetPwdChooseButton;

  @UiThread
  public ForgetChooseActivity_ViewBinding(ForgetChooseActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetChooseActivity_ViewBinding(final ForgetChooseActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_forget_choose, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.forget_account_choose_button, "method 'onViewClicked'");
    // Kept only so unbind can detach the listener later.
    viewForgetAccountChooseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_pwd_choose_button, "method 'onViewClicked'");
    viewForgetPwdChooseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetChooseActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    viewForgetAccountChooseButton.setOnClickListener(null);
    viewForgetAccountChooseButton = null;
    viewForgetPwdChooseButton.setOnClickListener(null);
    viewForgetPwdChooseButton = null;
  }
}
