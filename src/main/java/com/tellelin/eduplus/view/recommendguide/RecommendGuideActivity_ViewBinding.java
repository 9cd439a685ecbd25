/*
 * Connects RecommendGuideActivity's two annotated fields to views in its layout and releases them
 * in unbind. ButterKnife.bind(this) in the activity constructs it, and each lookup throws when the
 * id is absent or the view has another type.
 */
package com.tellelin.eduplus.view.recommendguide;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class RecommendGuideActivity_ViewBinding implements Unbinder {
  private RecommendGuideActivity target;

  public RecommendGuideActivity_ViewBinding(RecommendGuideActivity target) {
    // Uses the window's decor view, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendGuideActivity_ViewBinding(RecommendGuideActivity target, View source) {
    this.target = target;

    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  public void unbind() {
    RecommendGuideActivity target = this.target;
    // A second unbind is rejected, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSimpleToolBar = null;
    target.imageView = null;
  }
}
