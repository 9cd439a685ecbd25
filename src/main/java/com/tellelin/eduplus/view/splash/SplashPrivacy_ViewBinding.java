/*
 * Finds SplashPrivacy's two buttons and zoomable image view in its layout and assigns them to the
 * activity's fields. Clicks on both buttons go to the same onViewClicked, which tells them apart
 * by id. unbind releases all of it again.
 */
package com.tellelin.eduplus.view.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tellelin.eduplus.R;

public class SplashPrivacy_ViewBinding implements Unbinder {
  private SplashPrivacy target;

  private View btnDisagreeView;

  private View btnAgreeView;

  @UiThread
  public SplashPrivacy_ViewBinding(SplashPrivacy target) {
    // Searches from the window's decor view, so setContentView has to run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashPrivacy_ViewBinding(final SplashPrivacy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this field description, if the id is missing from the
    // layout, and castView does the same if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_disagree, "field 'btnDisagree' and method 'onViewClicked'");
    target.btnDisagree = Utils.castView(view, R.id.btn_disagree, "field 'btnDisagree'", Button.class);
    btnDisagreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
    target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", Button.class);
    btnAgreeView = view;
    // Each button gets its own debouncing listener, but both forward to one method, so any new
    // button handled there needs its own case by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashPrivacy target = this.target;
    // A repeat unbind throws because target is nulled first. Removing both listeners and nulling
    // the view fields lets the activity and its views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDisagree = null;
    target.btnAgree = null;
    target.imageView = null;

    btnDisagreeView.setOnClickListener(null);
    btnDisagreeView = null;
    btnAgreeView.setOnClickListener(null);
    btnAgreeView = null;
  }
}
