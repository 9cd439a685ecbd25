package com.tellelin.eduplus.view.testingdo;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

/**
 * Binds SharePicActivity's annotated fields and its click handler to views found under a source
 * view. unbind() reverses all of it.
 */
public class SharePicActivity_ViewBinding implements Unbinder {
  private SharePicActivity target;

  /**
   * Each clickable view is kept here so that unbind() can remove its listener.
   */
  private View view2131362287;
  private View view2131362288;
  private View view2131362289;
  private View view2131362290;
  private View view2131362291;
  private View view2131362292;
  private View view2131362293;
  private View view2131362294;
  private View view2131362295;
  private View view2131362286;

  public SharePicActivity_ViewBinding(SharePicActivity target) {
    // With no source given, lookups start from the window's decor view, so the content view must
    // already be set. onCreate calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public SharePicActivity_ViewBinding(final SharePicActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is absent from the source, the lookup throws with the quoted field name
    // in the message. The layout must therefore contain every id used below.
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.imgSharetest = Utils.findRequiredViewAsType(source, R.id.img_sharetest, "field 'imgSharetest'", SubsamplingScaleImageView.class);
    target.img_sharebg = Utils.findRequiredViewAsType(source, R.id.img_sharebg, "field 'img_sharebg'", ImageView.class);
    target.img_sharebg1 = Utils.findRequiredViewAsType(source, R.id.img_sharebg1, "field 'img_sharebg1'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The view is fetched untyped first, so the same object both fills the field and receives the
    // listener. castView fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_select1, "field 'imgSelect1' and method 'onViewClicked'");
    target.imgSelect1 = Utils.castView(view, R.id.img_select1, "field 'imgSelect1'", ImageView.class);
    view2131362287 = view;
    // This is a debounced listener: repeat clicks in quick succession are dropped before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select2, "field 'imgSelect2' and method 'onViewClicked'");
    target.imgSelect2 = Utils.castView(view, R.id.img_select2, "field 'imgSelect2'", ImageView.class);
    view2131362288 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select3, "field 'imgSelect3' and method 'onViewClicked'");
    target.imgSelect3 = Utils.castView(view, R.id.img_select3, "field 'imgSelect3'", ImageView.class);
    view2131362289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select4, "field 'imgSelect4' and method 'onViewClicked'");
    target.imgSelect4 = Utils.castView(view, R.id.img_select4, "field 'imgSelect4'", ImageView.class);
    view2131362290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select5, "field 'imgSelect5' and method 'onViewClicked'");
    target.imgSelect5 = Utils.castView(view, R.id.img_select5, "field 'imgSelect5'", ImageView.class);
    view2131362291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select6, "field 'imgSelect6' and method 'onViewClicked'");
    target.imgSelect6 = Utils.castView(view, R.id.img_select6, "field 'imgSelect6'", ImageView.class);
    view2131362292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select7, "field 'imgSelect7' and method 'onViewClicked'");
    target.imgSelect7 = Utils.castView(view, R.id.img_select7, "field 'imgSelect7'", ImageView.class);
    view2131362293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select8, "field 'imgSelect8' and method 'onViewClicked'");
    target.imgSelect8 = Utils.castView(view, R.id.img_select8, "field 'imgSelect8'", ImageView.class);
    view2131362294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select9, "field 'imgSelect9' and method 'onViewClicked'");
    target.imgSelect9 = Utils.castView(view, R.id.img_select9, "field 'imgSelect9'", ImageView.class);
    view2131362295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_select is wired like the others even though onViewClicked has no case for it.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    view2131362286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_QrCode, "field 'ivQrCode'", ImageView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
  }

  @Override
  public void unbind() {
    SharePicActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields so that this check
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no references to views after unbinding.
    target.mSimpleToolBar = null;
    target.imgSharetest = null;
    target.img_sharebg = null;
    target.img_sharebg1 = null;
    target.scrollview = null;
    target.imgSelect1 = null;
    target.imgSelect2 = null;
    target.imgSelect3 = null;
    target.imgSelect4 = null;
    target.imgSelect5 = null;
    target.imgSelect6 = null;
    target.imgSelect7 = null;
    target.imgSelect8 = null;
    target.imgSelect9 = null;
    target.imgSelect = null;
    target.ivQrCode = null;
    target.tv_subject = null;

    // Each listener holds the target activity, so it is removed before the view reference is
    // dropped.
    view2131362287.setOnClickListener(null);
    view2131362287 = null;
    view2131362288.setOnClickListener(null);
    view2131362288 = null;
    view2131362289.setOnClickListener(null);
    view2131362289 = null;
    view2131362290.setOnClickListener(null);
    view2131362290 = null;
    view2131362291.setOnClickListener(null);
    view2131362291 = null;
    view2131362292.setOnClickListener(null);
    view2131362292 = null;
    view2131362293.setOnClickListener(null);
    view2131362293 = null;
    view2131362294.setOnClickListener(null);
    view2131362294 = null;
    view2131362295.setOnClickListener(null);
    view2131362295 = null;
    view2131362286.setOnClickListener(null);
    view2131362286 = null;
  }
}
