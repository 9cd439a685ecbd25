/*
 * Binds the toolbar, a text button and the video list from the activity's layout into fields of
 * WeiKeVideoActivityy, and clears those fields again in unbind. Each view is looked up by id and
 * must exist with the expected type, or the lookup fails. Call unbind only once per binding,
 * because a second call throws.
 */
package com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WeiKeVideoActivityy_ViewBinding implements Unbinder {

  private WeiKeVideoActivityy target;

  public WeiKeVideoActivityy_ViewBinding(WeiKeVideoActivityy target) {
    // With no explicit root, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }
  //让这个变量去保存着这个view的引用,
  public WeiKeVideoActivityy_ViewBinding(WeiKeVideoActivityy target, View source) {
    this.target = target;

    //绑定标题栏中的ui控件的
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.btnName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'btnName'", TextView.class);

    //绑定recyclerview对应的ui控件
    target.m_ry_xueduan = Utils.findRequiredViewAsType(source, R.id.m_ry_weike, "field 'm_ry_xueduan'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WeiKeVideoActivityy target = this.target;
    // A null target means unbind already ran, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnName = null;

    target.m_ry_xueduan = null;
  }
}
