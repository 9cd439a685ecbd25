/*
 * Fills the activity's toolbar and web view fields with views found by id in the inflated layout,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view.
 */
package com.tellelin.eduplus.view.wrongconsoli;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WrongconsoliActivity_ViewBinding implements Unbinder {
  private WrongconsoliActivity target;

  public WrongconsoliActivity_ViewBinding(WrongconsoliActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongconsoliActivity_ViewBinding(WrongconsoliActivity target, View source) {
    this.target = target;

    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.WebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'WebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    WrongconsoliActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.WebView = null;
  }
}
