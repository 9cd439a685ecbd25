/*
 * Binds MoreRecommendActivity's three views by id. It uses the window's decor view when no source
 * view is given. Each lookup requires the view and throws if it is missing. unbind nulls those
 * fields and refuses to run a second time.
 */
package com.tellelin.eduplus.view.morerecommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class MoreRecommendActivity_ViewBinding implements Unbinder {
  private MoreRecommendActivity target;

  public MoreRecommendActivity_ViewBinding(MoreRecommendActivity target) {
    // Looks the views up under the whole window, so they must already be in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public MoreRecommendActivity_ViewBinding(MoreRecommendActivity target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
  }

  @Override
  public void unbind() {
    MoreRecommendActivity target = this.target;
    // A second unbind finds target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
