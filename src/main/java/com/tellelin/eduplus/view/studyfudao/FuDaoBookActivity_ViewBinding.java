/*
 * Binds FuDaoBookActivity's annotated fields and its click handler to views in the layout, and
 * undoes this on unbind. The constructor looks up each required view and stores it in the target's
 * field. It wires the back, bookshelf and class-select views to onViewClicked through debouncing
 * listeners, and keeps those views here so unbind can remove their listeners. unbind works once:
 * it nulls the target fields and clears the listeners, and a second call throws
 * IllegalStateException.
 */
package com.tellelin.eduplus.view.studyfudao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class FuDaoBookActivity_ViewBinding implements Unbinder {
  private FuDaoBookActivity target;

  private View imgBackClickView;

  private View fudaoshelfClickView;

  private View classSelectClickView;

  public FuDaoBookActivity_ViewBinding(FuDaoBookActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FuDaoBookActivity_ViewBinding(final FuDaoBookActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.m_ry_history, "field 'recyclerView'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fudaoshelf, "field 'fudaoshelf' and method 'onViewClicked'");
    target.fudaoshelf = Utils.castView(view, R.id.fudaoshelf, "field 'fudaoshelf'", TextView.class);
    fudaoshelfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // class_select only gets a click listener and is not stored in a field, so the activity holds
    // no reference to it.
    view = Utils.findRequiredView(source, R.id.class_select, "method 'onViewClicked'");
    classSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FuDaoBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call fail the check above.
    this.target = null;

    target.recyclerView = null;
    target.mSwipeLayout = null;
    target.imgBack = null;
    target.fudaoshelf = null;

    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    fudaoshelfClickView.setOnClickListener(null);
    fudaoshelfClickView = null;
    classSelectClickView.setOnClickListener(null);
    classSelectClickView = null;
  }
}
