/*
 * Binds the MistakeDetail screen's views: the constructor looks up each required view by id in the
 * source view, stores it in the target's fields, and routes taps on the class selector and the
 * back image to target.onViewClicked; unbind reverses this and may run only once.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetail;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;

public class MistakeDetail_ViewBinding implements Unbinder {
  private MistakeDetail target;

  private View viewClassSelectMistakeDetail;

  private View viewImgBackMistakeDetail;

  public MistakeDetail_ViewBinding(MistakeDetail target) {
    // With only the target given, the window's decor view is the search root, so the whole window
    // is scanned.
    this(target, target.getWindow().getDecorView());
  }

  public MistakeDetail_ViewBinding(final MistakeDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.class_select_mistake_detail, "field 'classSelectMistakeDetail' and method 'onViewClicked'");
    target.classSelectMistakeDetail = Utils.castView(view, R.id.class_select_mistake_detail, "field 'classSelectMistakeDetail'", TextView.class);
    // The view is kept so unbind can detach its listener after the target's field is cleared.
    viewClassSelectMistakeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagLayoutMistakeDetail = Utils.findRequiredViewAsType(source, R.id.tagLayout_mistake_detail, "field 'tagLayoutMistakeDetail'", JasonSlidingTabLayout.class);
    target.gridViewMistakeDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_mistake_detail, "field 'gridViewMistakeDetail'", GridView.class);
    target.gridViewMistake = Utils.findRequiredViewAsType(source, R.id.grid_view_mistake, "field 'gridViewMistake'", GridView.class);
    // The back image is only given a click handler; no field on the target holds it.
    view = Utils.findRequiredView(source, R.id.img_back_mistake_detail, "method 'onViewClicked'");
    viewImgBackMistakeDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MistakeDetail target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSelectMistakeDetail = null;
    target.tagLayoutMistakeDetail = null;
    target.gridViewMistakeDetail = null;
    target.gridViewMistake = null;

    viewClassSelectMistakeDetail.setOnClickListener(null);
    viewClassSelectMistakeDetail = null;
    viewImgBackMistakeDetail.setOnClickListener(null);
    viewImgBackMistakeDetail = null;
  }
}
