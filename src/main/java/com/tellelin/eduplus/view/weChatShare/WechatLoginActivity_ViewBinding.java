/*
 * ButterKnife binding that finds the two buttons and the toolbar and stores the buttons in the
 * activity's fields. It gives all three a debounced click listener that calls onViewClicked. It
 * also keeps its own references to the three views so unbind can remove those listeners.
 */
package com.tellelin.eduplus.view.weChatShare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WechatLoginActivity_ViewBinding implements Unbinder {
  private WechatLoginActivity target;

  /**
   * Kept only so unbind can detach the listener. The toolbar and button fields on the activity are
   * cleared separately.
   */
  private View bindingButtonView;

  private View registerButtonView;

  private View toolbarView;

  @UiThread
  public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WechatLoginActivity_ViewBinding(final WechatLoginActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is used in ButterKnife's error if the view is missing. findRequiredView
    // throws in that case.
    view = Utils.findRequiredView(source, R.id.weChat_login_binding_button, "field 'bindingJumping' and method 'onViewClicked'");
    target.bindingJumping = Utils.castView(view, R.id.weChat_login_binding_button, "field 'bindingJumping'", Button.class);
    bindingButtonView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post, so a quick double tap starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.weChat_login_register_button, "field 'registerJumping' and method 'onViewClicked'");
    target.registerJumping = Utils.castView(view, R.id.weChat_login_register_button, "field 'registerJumping'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar has no field on the activity. It is looked up only to attach the click handler
    // that closes the screen.
    view = Utils.findRequiredView(source, R.id.toolbar_wechat_login_choose, "method 'onViewClicked'");
    toolbarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WechatLoginActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindingJumping = null;
    target.registerJumping = null;

    // Removing each listener releases the anonymous listener objects, which hold a reference to
    // the activity.
    bindingButtonView.setOnClickListener(null);
    bindingButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    toolbarView.setOnClickListener(null);
    toolbarView = null;
  }
}
