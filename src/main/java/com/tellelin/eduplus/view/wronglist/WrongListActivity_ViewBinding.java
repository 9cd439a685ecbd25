/*
 * Connects WrongListActivity's annotated fields to views found under a root view, and routes
 * clicks on the back icon and the two time labels to onViewClicked. The constructor does every
 * lookup and listener setup at once. unbind undoes this by nulling the activity's fields and
 * removing the three click listeners, and it may run only once.
 */
package com.tellelin.eduplus.view.wronglist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WrongListActivity_ViewBinding implements Unbinder {
  private WrongListActivity target;

  /**
   * Kept only so unbind can remove the click listener; the list, refresh layout and spinner get no
   * listener here and so have no such field.
   */
  private View viewImgBack;

  private View viewStartTimeWrongTimeButton;

  private View viewEndTimeWrongTimeButton;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public WrongListActivity_ViewBinding(WrongListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WrongListActivity_ViewBinding(final WrongListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, so a layout
    // mismatch fails at binding time.
    target.m_ry_history = Utils.findRequiredViewAsType(source, R.id.m_ry_history, "field 'm_ry_history'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // DebouncingOnClickListener drops a tap that follows another too quickly, so a double tap does
    // not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.spinnerType = Utils.findRequiredViewAsType(source, R.id.spinner_type, "field 'spinnerType'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.start_time_wrong_time, "field 'startTimeWrongTimeButton' and method 'onViewClicked'");
    target.startTimeWrongTimeButton = Utils.castView(view, R.id.start_time_wrong_time, "field 'startTimeWrongTimeButton'", TextView.class);
    viewStartTimeWrongTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_wrong_time, "field 'endTimeWrongTimeButton' and method 'onViewClicked'");
    target.endTimeWrongTimeButton = Utils.castView(view, R.id.end_time_wrong_time, "field 'endTimeWrongTimeButton'", TextView.class);
    viewEndTimeWrongTimeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WrongListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.m_ry_history = null;
    target.mSwipeLayout = null;
    target.imgBack = null;
    target.spinnerType = null;
    target.startTimeWrongTimeButton = null;
    target.endTimeWrongTimeButton = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewStartTimeWrongTimeButton.setOnClickListener(null);
    viewStartTimeWrongTimeButton = null;
    viewEndTimeWrongTimeButton.setOnClickListener(null);
    viewEndTimeWrongTimeButton = null;
  }
}
