/*
 * Connects HomeWorkManagerActivity's annotated fields and its onViewClicked handler to views found
 * under a root view, and undoes that in unbind. The constructor looks up each required view, casts
 * it and stores it in the activity's field. It gives the clickable ones a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also kept here
 * so unbind can detach their listeners. unbind clears the activity's fields and these references,
 * and may run only once.
 */
package com.tellelin.eduplus.view.homeworkmanager;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class HomeWorkManagerActivity_ViewBinding implements Unbinder {
  private HomeWorkManagerActivity target;

  private View classSelectView;
  private View unPublishView;
  private View publishedView;
  private View backView;

  public HomeWorkManagerActivity_ViewBinding(HomeWorkManagerActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeWorkManagerActivity_ViewBinding(final HomeWorkManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.class_select_hw_manager, "field 'textViewClassSelect' and method 'onViewClicked'");
    target.textViewClassSelect = Utils.castView(view, R.id.class_select_hw_manager, "field 'textViewClassSelect'", TextView.class);
    classSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid gets no click handler, so no view reference is kept for it.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_HW_manager, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_HW_un_publish, "field 'buttonUnPublish' and method 'onViewClicked'");
    target.buttonUnPublish = Utils.castView(view, R.id.btn_HW_un_publish, "field 'buttonUnPublish'", Button.class);
    unPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_published, "field 'buttonPublished' and method 'onViewClicked'");
    target.buttonPublished = Utils.castView(view, R.id.btn_published, "field 'buttonPublished'", Button.class);
    publishedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back image has no field; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.img_back_hwm, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeWorkManagerActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClassSelect = null;
    target.mGridView = null;
    target.buttonUnPublish = null;
    target.buttonPublished = null;

    classSelectView.setOnClickListener(null);
    classSelectView = null;
    unPublishView.setOnClickListener(null);
    unPublishView = null;
    publishedView.setOnClickListener(null);
    publishedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
