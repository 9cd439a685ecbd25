/*
 * Binds the activity's five view fields to views found by id under a root view, and clears them
 * again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which fails when the
 * view is missing or of the wrong type and names the field in its message. Binding may be cleared
 * only once: a second unbind throws IllegalStateException because the stored target is already
 * null.
 */
package com.tellelin.eduplus.view.knowledgelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class KnowledgeListActivity_ViewBinding implements Unbinder {
  private KnowledgeListActivity target;

  public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target) {
    // With no root given, the window's decor view is searched, so any id in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgeListActivity_ViewBinding(KnowledgeListActivity target, View source) {
    this.target = target;

    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", RecyclerView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.yourPosition, "field 'layoutHead'", LinearLayout.class);
    target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.statics, "field 'layoutMiddle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KnowledgeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.recyclerView = null;
    target.addressView = null;
    target.layoutHead = null;
    target.layoutMiddle = null;
  }
}
