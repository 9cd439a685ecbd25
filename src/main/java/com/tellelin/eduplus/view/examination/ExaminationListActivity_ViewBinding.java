/*
 * Connects ExaminationListActivity's toolbar, tab layout and view pager to their views by id and
 * expected type, failing with the named field when one is missing. The one-argument constructor
 * searches the window's decor view. unbind() nulls those fields and throws if called a second
 * time.
 */
package com.tellelin.eduplus.view.examination;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tellelin.eduplus.R;

public class ExaminationListActivity_ViewBinding implements Unbinder {
  private ExaminationListActivity target;

  public ExaminationListActivity_ViewBinding(ExaminationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExaminationListActivity_ViewBinding(ExaminationListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPage = Utils.findRequiredViewAsType(source, R.id.m_view_page, "field 'mViewPage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExaminationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later unbind call throws instead of running again.
    this.target = null;

    target.toolbar = null;
    target.mTabLayout = null;
    target.mViewPage = null;
  }
}
