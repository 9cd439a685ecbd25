/*
 * Connects a WrongConsolidateActivity to the views in its layout by looking each one up by id and
 * storing it in the activity's fields, and later clears those fields again. A binding is made once
 * through a constructor and undone once through unbind, and a second unbind throws.
 */
package com.tellelin.eduplus.view.wrongconsolidate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WrongConsolidateActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as cleared.
   */
  private WrongConsolidateActivity target;

  @UiThread
  public WrongConsolidateActivity_ViewBinding(WrongConsolidateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WrongConsolidateActivity_ViewBinding(WrongConsolidateActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ten views stops the binding here.
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.mllknowledge = Utils.findRequiredViewAsType(source, R.id.m_ll_knowledge, "field 'mllknowledge'", LinearLayout.class);
    target.mllquestiontype = Utils.findRequiredViewAsType(source, R.id.m_ll_question_type, "field 'mllquestiontype'", LinearLayout.class);
    target.mllstate = Utils.findRequiredViewAsType(source, R.id.m_ll_state, "field 'mllstate'", LinearLayout.class);
    target.mtvknowledge = Utils.findRequiredViewAsType(source, R.id.m_tv_knowledge, "field 'mtvknowledge'", TextView.class);
    target.mtvquestiontype = Utils.findRequiredViewAsType(source, R.id.m_tv_question_type, "field 'mtvquestiontype'", TextView.class);
    target.mtvstate = Utils.findRequiredViewAsType(source, R.id.m_tv_state, "field 'mtvstate'", TextView.class);
    target.mrywrong = Utils.findRequiredViewAsType(source, R.id.m_ry_wrong, "field 'mrywrong'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // Plain View lookup with no type check.
    target.mView = Utils.findRequiredView(source, R.id.m_view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WrongConsolidateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated call hits the null check above.
    this.target = null;

    target.mSimpleToolBar = null;
    target.mllknowledge = null;
    target.mllquestiontype = null;
    target.mllstate = null;
    target.mtvknowledge = null;
    target.mtvquestiontype = null;
    target.mtvstate = null;
    target.mrywrong = null;
    target.mSwipeLayout = null;
    target.mView = null;
  }
}
