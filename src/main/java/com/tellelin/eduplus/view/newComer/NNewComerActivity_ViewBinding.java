/*
 * Finds the toolbar and web view in the activity's view tree and assigns them to its fields, then
 * clears both fields on unbind.
 */
package com.tellelin.eduplus.view.newComer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class NNewComerActivity_ViewBinding implements Unbinder {
  private NNewComerActivity target;

  public NNewComerActivity_ViewBinding(NNewComerActivity target) {
    // The decor view is searched, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NNewComerActivity_ViewBinding(NNewComerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    NNewComerActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mWebView = null;
  }
}
