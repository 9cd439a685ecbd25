/*
 * Connects MyRecommendActivity's annotated fields to views found by id under a root view, and
 * fails if any required view is missing. It also wires the recommend_guide view to onViewClicked
 * through a debouncing listener. unbind clears the fields and that listener, and may run only
 * once.
 */
package com.tellelin.eduplus.view.myrecommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class MyRecommendActivity_ViewBinding implements Unbinder {
  private MyRecommendActivity target;

  private View viewRecommendGuide;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set.
   */
  public MyRecommendActivity_ViewBinding(MyRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRecommendActivity_ViewBinding(final MyRecommendActivity target, View source) {
    this.target = target;

    View view;
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_QrCode, "field 'ivQrCode'", ImageView.class);
    target.img_invfront = Utils.findRequiredViewAsType(source, R.id.img_invfront, "field 'img_invfront'", ImageView.class);
    target.layoutImg = Utils.findRequiredViewAsType(source, R.id.layout_img, "field 'layoutImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_guide, "method 'onViewClicked'");
    viewRecommendGuide = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyRecommendActivity target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.textViewName = null;
    target.ivQrCode = null;
    target.img_invfront = null;
    target.layoutImg = null;

    // Removing the listener drops the view's reference to this binding and the activity.
    viewRecommendGuide.setOnClickListener(null);
    viewRecommendGuide = null;
  }
}
