/*
 * Attaches a MistakeDetail's widgets and click handling, and later detaches them. The
 * single-argument constructor searches under the window's decor view. The two-argument constructor
 * finds each required view by id, casts it and stores it into the target's fields. It also wires
 * three clickable views (class selector, back image, start button) to target.onViewClicked through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. The clickable views are kept so
 * unbind can clear their listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.JasonSlidingTabLayout;
import com.tellelin.eduplus.R;

public class MistakeDetail_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are already cleared.
   */
  private MistakeDetail target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View classSelectMistakeDetailView;

  private View imgBackMistakeDetailView;

  private View btnStartView;

  /**
   * Searches under the window's decor view, so the target's content view must already be set, or
   * the required lookups fail.
   */
  public MistakeDetail_ViewBinding(MistakeDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public MistakeDetail_ViewBinding(final MistakeDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.class_select_mistake_detail, "field 'classSelectMistakeDetail' and method 'onViewClicked'");
    target.classSelectMistakeDetail = Utils.castView(view, R.id.class_select_mistake_detail, "field 'classSelectMistakeDetail'", TextView.class);
    classSelectMistakeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings: these views get no listener and are not kept by this binding.
    target.tagLayoutMistakeDetail = Utils.findRequiredViewAsType(source, R.id.tagLayout_mistake_detail, "field 'tagLayoutMistakeDetail'", JasonSlidingTabLayout.class);
    target.gridViewMistakeDetail = Utils.findRequiredViewAsType(source, R.id.grid_view_mistake_detail, "field 'gridViewMistakeDetail'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.addressView, "field 'addressView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back_mistake_detail, "method 'onViewClicked'");
    imgBackMistakeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onViewClicked'");
    btnStartView = view;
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
    // A second unbind fails fast here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classSelectMistakeDetail = null;
    target.tagLayoutMistakeDetail = null;
    target.gridViewMistakeDetail = null;
    target.recyclerView = null;
    target.addressView = null;

    // Removing the listeners stops these views from holding the target through their click
    // handlers.
    classSelectMistakeDetailView.setOnClickListener(null);
    classSelectMistakeDetailView = null;
    imgBackMistakeDetailView.setOnClickListener(null);
    imgBackMistakeDetailView = null;
    btnStartView.setOnClickListener(null);
    btnStartView = null;
  }
}
