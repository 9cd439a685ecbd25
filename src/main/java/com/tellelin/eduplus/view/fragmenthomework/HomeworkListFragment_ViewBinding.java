/*
 * Attaches HomeworkListFragment's recycler view and swipe layout, found by id in the given root
 * view, and clears them again on unbind. Utils.findRequiredViewAsType throws if either view is
 * missing or of another type.
 */
package com.tellelin.eduplus.view.fragmenthomework;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class HomeworkListFragment_ViewBinding implements Unbinder {
  private HomeworkListFragment target;

  public HomeworkListFragment_ViewBinding(HomeworkListFragment target, View source) {
    this.target = target;

    target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_content_recyclerView, "field 'mContentRecyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeworkListFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRecyclerView = null;
    target.mSwipeLayout = null;
  }
}
