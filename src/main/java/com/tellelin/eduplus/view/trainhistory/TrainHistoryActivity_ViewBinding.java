/*
 * Binds the history screen's views into TrainHistoryActivity's fields and wires its two clickable
 * views to onViewClicked, and unbind undoes all of it. The constructor looks up each view by id
 * under a source view and fails if one is missing or of the wrong type. unbind clears the fields
 * and listeners and may be called only once.
 */
package com.tellelin.eduplus.view.trainhistory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class TrainHistoryActivity_ViewBinding implements Unbinder {
  private TrainHistoryActivity target;

  private View classSelectClickView;

  private View imgBackClickView;

  public TrainHistoryActivity_ViewBinding(TrainHistoryActivity target) {
    // With only the activity given, lookups start at the window's decor view, which holds the
    // whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TrainHistoryActivity_ViewBinding(final TrainHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.m_ry_history = Utils.findRequiredViewAsType(source, R.id.m_ry_history, "field 'm_ry_history'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // remove that listener later.
    view = Utils.findRequiredView(source, R.id.class_select, "field 'classSelect' and method 'onViewClicked'");
    target.classSelect = Utils.castView(view, R.id.class_select, "field 'classSelect'", TextView.class);
    classSelectClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    TrainHistoryActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ry_history = null;
    target.mSwipeLayout = null;
    target.classSelect = null;
    target.imgBack = null;

    // Removing the listeners drops the reference to the activity that they captured through
    // target.
    classSelectClickView.setOnClickListener(null);
    classSelectClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
  }
}
