/*
 * Finds the image button under the activity's decor view, throwing if it is missing, and sets a
 * debouncing click listener that calls the activity's onViewClicked. unbind clears the target and
 * detaches the listener, and calling it twice throws.
 */
package com.tellelin.eduplus.view.forgetpwdsuccess;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class ForgetPwdSuccessActivity_ViewBinding implements Unbinder {
  private ForgetPwdSuccessActivity target;

  private View viewImageButton;

  @UiThread
  public ForgetPwdSuccessActivity_ViewBinding(ForgetPwdSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdSuccessActivity_ViewBinding(final ForgetPwdSuccessActivity target, View source) {
    this.target = target;

    View view;
    // The handler takes no View argument, so the listener calls onViewClicked() without passing v.
    view = Utils.findRequiredView(source, R.id.imageButton, "method 'onViewClicked'");
    viewImageButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    viewImageButton.setOnClickListener(null);
    viewImageButton = null;
  }
}
