/*
 * Binds the marking-detail activity's toolbar and bridged web view from a root view, which
 * defaults to the window's decor view, and nulls both fields again in unbind. A lookup throws if
 * either id is missing or has the wrong type. unbind throws on a second call because target is
 * then null.
 */
package com.tellelin.eduplus.view.homeworkmarking.markingdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class MarkingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as released.
   */
  private MarkingDetailActivity target;

  public MarkingDetailActivity_ViewBinding(MarkingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkingDetailActivity_ViewBinding(MarkingDetailActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar_marking_detail, "field 'toolBar'", SimpleToolBar.class);
    target.WebViewShowDetail = Utils.findRequiredViewAsType(source, R.id.webView_marking_detail, "field 'WebViewShowDetail'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    MarkingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.WebViewShowDetail = null;
  }
}
