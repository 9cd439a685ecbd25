/*
 * Connects the activity's annotated view fields to views found under a root view, and clears them
 * again on unbind. The single-argument constructor uses the window's decor view as the root; each
 * lookup fails if the id is missing or the view has the wrong type.
 */
package com.tellelin.eduplus.view.videoweikexl;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WeiKeVideoXlActivity_ViewBinding implements Unbinder {
  private WeiKeVideoXlActivity target;

  @UiThread
  public WeiKeVideoXlActivity_ViewBinding(WeiKeVideoXlActivity target) {
    // Binding against the decor view searches the whole window content for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiKeVideoXlActivity_ViewBinding(WeiKeVideoXlActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.btnName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'btnName'", TextView.class);
    target.m_ry_xueduan = Utils.findRequiredViewAsType(source, R.id.m_ry_weike, "field 'm_ry_xueduan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiKeVideoXlActivity target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the binding's hold on the views.
    target.toolbar = null;
    target.btnName = null;
    target.m_ry_xueduan = null;
  }
}
