/*
 * Connects ShowDetailActivity's bound fields and save-button click to views found under a root
 * view, and undoes this on unbind. The one-argument constructor uses the window's decor view as
 * that root. Each required lookup throws, naming the field or method, when the id is absent or has
 * the wrong type.
 */
package com.tellelin.eduplus.view.handlepaper.showdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

public class ShowDetailActivity_ViewBinding implements Unbinder {
  private ShowDetailActivity target;

  private View viewSavePaper;

  @UiThread
  public ShowDetailActivity_ViewBinding(ShowDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowDetailActivity_ViewBinding(final ShowDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_bucket, "field 'toolBar'", Toolbar.class);
    target.WebViewShowDetail = Utils.findRequiredViewAsType(source, R.id.webView_bucket, "field 'WebViewShowDetail'", BridgeWebView.class);
    target.EditTextBucketName = Utils.findRequiredViewAsType(source, R.id.et_bucket_name, "field 'EditTextBucketName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_paper, "method 'onViewClicked'");
    viewSavePaper = view;
    // The debouncing listener drops further clicks until the main thread runs its next posted
    // task, so a quick double tap saves once.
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
    ShowDetailActivity target = this.target;
    // A second unbind throws, because the first one clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.WebViewShowDetail = null;
    target.EditTextBucketName = null;

    viewSavePaper.setOnClickListener(null);
    viewSavePaper = null;
  }
}
