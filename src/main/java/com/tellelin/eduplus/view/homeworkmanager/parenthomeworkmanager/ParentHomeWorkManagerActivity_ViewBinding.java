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
  private ParentHomeWorkManagerActivity target;

  private View view7f0a0115;

  private View view7f0a006a;

  private View view7f0a00b5;

  private View view7f0a01d2;

  public ParentHomeWorkManagerActivity_ViewBinding(ParentHomeWorkManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ParentHomeWorkManagerActivity_ViewBinding(final ParentHomeWorkManagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.class_select_hw_manager, "field 'textViewClassSelect' and method 'onViewClicked'");
    target.textViewClassSelect = Utils.castView(view, R.id.class_select_hw_manager, "field 'textViewClassSelect'", TextView.class);
    view7f0a0115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view_HW_manager, "field 'mGridView'", GridView.class);
    view = Utils.findRequiredView(source, R.id.btn_HW_un_publish, "field 'buttonUnPublish' and method 'onViewClicked'");
    target.buttonUnPublish = Utils.castView(view, R.id.btn_HW_un_publish, "field 'buttonUnPublish'", Button.class);
    view7f0a006a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_published, "field 'buttonPublished' and method 'onViewClicked'");
    target.buttonPublished = Utils.castView(view, R.id.btn_published, "field 'buttonPublished'", Button.class);
    view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_hwm, "method 'onViewClicked'");
    view7f0a01d2 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewClassSelect = null;
    target.mGridView = null;
    target.buttonUnPublish = null;
    target.buttonPublished = null;

    view7f0a0115.setOnClickListener(null);
    view7f0a0115 = null;
    view7f0a006a.setOnClickListener(null);
    view7f0a006a = null;
    view7f0a00b5.setOnClickListener(null);
    view7f0a00b5 = null;
    view7f0a01d2.setOnClickListener(null);
    view7f0a01d2 = null;
  }
}
