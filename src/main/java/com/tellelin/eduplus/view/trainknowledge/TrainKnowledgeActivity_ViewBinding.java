/*
 * Looks up the activity's toolbar, list and swipe layout by id, stores them in its fields, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, so
 * it works only after the content view is set.
 */
package com.tellelin.eduplus.view.trainknowledge;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class TrainKnowledgeActivity_ViewBinding implements Unbinder {
  private TrainKnowledgeActivity target;

  public TrainKnowledgeActivity_ViewBinding(TrainKnowledgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TrainKnowledgeActivity_ViewBinding(TrainKnowledgeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.mRyAccura = Utils.findRequiredViewAsType(source, R.id.m_ry_accura, "field 'mRyAccura'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrainKnowledgeActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mRyAccura = null;
    target.mSwipeLayout = null;
  }
}
