/*
 * Wires the parent homework screen's views to its activity: the constructor looks up four views in
 * a root view, stores three of them in the activity's fields and routes clicks from all four to
 * the activity's single onViewClicked handler, which tells them apart by view id. unbind reverses
 * this and may run only once after construction.
 */
package com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class ParentHomeWorkManagerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ParentHomeWorkManagerActivity target;

  /**
   * Each view field keeps the clicked view so unbind can detach its listener, even for the back
   * image that has no activity field.
   */
  private View viewTextViewClassSelect;

  private View viewButtonUnPublish;

  private View viewButtonPublished;

  private View viewImgBackHwm;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public ParentHomeWorkManagerActivity_ViewBinding(ParentHomeWorkManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentHomeWorkManagerActivity_ViewBinding(final ParentHomeWorkManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.class_select_hw_manager, "field 'textViewClassSelect' and method 'onViewClicked'");
    target.textViewClassSelect = Utils.castView(view, R.id.class_select_hw_manager, "field 'textViewClassSelect'", TextView.class);
    viewTextViewClassSelect = view;
    // The debouncing listener drops taps that arrive before the previous tap's posted reset has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_HW_manager, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_HW_un_publish, "field 'buttonUnPublish' and method 'onViewClicked'");
    target.buttonUnPublish = Utils.castView(view, R.id.btn_HW_un_publish, "field 'buttonUnPublish'", Button.class);
    viewButtonUnPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_published, "field 'buttonPublished' and method 'onViewClicked'");
    target.buttonPublished = Utils.castView(view, R.id.btn_published, "field 'buttonPublished'", Button.class);
    viewButtonPublished = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_hwm, "method 'onViewClicked'");
    viewImgBackHwm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ParentHomeWorkManagerActivity target = this.target;
    // A second unbind throws instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClassSelect = null;
    target.mGridView = null;
    target.buttonUnPublish = null;
    target.buttonPublished = null;

    viewTextViewClassSelect.setOnClickListener(null);
    viewTextViewClassSelect = null;
    viewButtonUnPublish.setOnClickListener(null);
    viewButtonUnPublish = null;
    viewButtonPublished.setOnClickListener(null);
    viewButtonPublished = null;
    viewImgBackHwm.setOnClickListener(null);
    viewImgBackHwm = null;
  }
}
