/*
 * Connects BookshelfFragment's three view fields to the views in its layout. The constructor looks
 * up tagLayout, recyclerView and mSwipeLayout by id in the given root and casts them, failing if
 * any is absent. unbind clears those fields and drops the target, so a second unbind throws
 * IllegalStateException.
 */
package com.tellelin.eduplus.view.fragmentbookshelf;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;

public class BookshelfFragment_ViewBinding implements Unbinder {
  private BookshelfFragment target;

  public BookshelfFragment_ViewBinding(BookshelfFragment target, View source) {
    this.target = target;

    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", JasonSlidingTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookshelfFragment target = this.target;
    // The target is nulled on the first unbind, which is how a repeated call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagLayout = null;
    target.recyclerView = null;
    target.mSwipeLayout = null;
  }
}
