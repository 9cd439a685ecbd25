/*
 * Connects SplashIntro's fields to its layout views and routes taps on the floating button to
 * onViewClicked; unbind undoes all of this.
 */
package com.tellelin.eduplus.view.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

public class SplashIntro_ViewBinding implements Unbinder {
  private SplashIntro target;

  private View flbView;

  @UiThread
  public SplashIntro_ViewBinding(SplashIntro target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashIntro_ViewBinding(final SplashIntro target, View source) {
    this.target = target;

    View view;
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.flb, "field 'floatingActionButton' and method 'onViewClicked'");
    target.floatingActionButton = Utils.castView(view, R.id.flb, "field 'floatingActionButton'", FloatingActionButton.class);
    flbView = view;
    // DebouncingOnClickListener drops a second tap that arrives before it re-enables clicks on the
    // next main-thread pass, so a quick double tap calls onViewClicked once.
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
    SplashIntro target = this.target;
    // A second unbind fails fast because target is cleared first. Nulling the fields and removing
    // the listener drop this object's references to the activity and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.floatingActionButton = null;

    flbView.setOnClickListener(null);
    flbView = null;
  }
}
