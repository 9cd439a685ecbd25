/*
 * Connects SharePicActivity's annotated fields to the views of its layout, and its image clicks to
 * onViewClicked. The constructor looks up each id in a source view and stores the result in the
 * activity's field. For the ten selector images it also attaches a debounced click listener and
 * keeps the view in a field of its own. unbind reverses this: it clears the activity's fields,
 * then detaches and forgets the ten listeners. It may run only once per binding.
 */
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

public class SharePicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SharePicActivity target;

  /**
   * The ten selector views are held here, apart from the activity's fields, so unbind can still
   * reach them to remove their listeners after those fields are cleared.
   */
  private View viewImgSelect1;
  private View viewImgSelect2;
  private View viewImgSelect3;
  private View viewImgSelect4;
  private View viewImgSelect5;
  private View viewImgSelect6;
  private View viewImgSelect7;
  private View viewImgSelect8;
  private View viewImgSelect9;
  private View viewImgSelect;

  public SharePicActivity_ViewBinding(SharePicActivity target) {
    // With no source given, lookups search the window's decor view, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SharePicActivity_ViewBinding(final SharePicActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with a message naming the quoted field when the id is absent or its view
    // is not of the given class. A layout change that drops or retypes a view therefore breaks
    // construction here.
    target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
    target.imgSharetest = Utils.findRequiredViewAsType(source, R.id.img_sharetest, "field 'imgSharetest'", SubsamplingScaleImageView.class);
    target.img_sharebg = Utils.findRequiredViewAsType(source, R.id.img_sharebg, "field 'img_sharebg'", ImageView.class);
    target.img_sharebg1 = Utils.findRequiredViewAsType(source, R.id.img_sharebg1, "field 'img_sharebg1'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // Selector views are found first and cast second, so a single lookup serves both the field and
    // the click listener. The description names both for the error message.
    view = Utils.findRequiredView(source, R.id.img_select1, "field 'imgSelect1' and method 'onViewClicked'");
    target.imgSelect1 = Utils.castView(view, R.id.img_select1, "field 'imgSelect1'", ImageView.class);
    viewImgSelect1 = view;
    // DebouncingOnClickListener drops a click on any bound view that arrives before the main
    // thread has run again after the previous accepted click. The tapped view is passed on so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select2, "field 'imgSelect2' and method 'onViewClicked'");
    target.imgSelect2 = Utils.castView(view, R.id.img_select2, "field 'imgSelect2'", ImageView.class);
    viewImgSelect2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select3, "field 'imgSelect3' and method 'onViewClicked'");
    target.imgSelect3 = Utils.castView(view, R.id.img_select3, "field 'imgSelect3'", ImageView.class);
    viewImgSelect3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select4, "field 'imgSelect4' and method 'onViewClicked'");
    target.imgSelect4 = Utils.castView(view, R.id.img_select4, "field 'imgSelect4'", ImageView.class);
    viewImgSelect4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select5, "field 'imgSelect5' and method 'onViewClicked'");
    target.imgSelect5 = Utils.castView(view, R.id.img_select5, "field 'imgSelect5'", ImageView.class);
    viewImgSelect5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select6, "field 'imgSelect6' and method 'onViewClicked'");
    target.imgSelect6 = Utils.castView(view, R.id.img_select6, "field 'imgSelect6'", ImageView.class);
    viewImgSelect6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select7, "field 'imgSelect7' and method 'onViewClicked'");
    target.imgSelect7 = Utils.castView(view, R.id.img_select7, "field 'imgSelect7'", ImageView.class);
    viewImgSelect7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select8, "field 'imgSelect8' and method 'onViewClicked'");
    target.imgSelect8 = Utils.castView(view, R.id.img_select8, "field 'imgSelect8'", ImageView.class);
    viewImgSelect8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select9, "field 'imgSelect9' and method 'onViewClicked'");
    target.imgSelect9 = Utils.castView(view, R.id.img_select9, "field 'imgSelect9'", ImageView.class);
    viewImgSelect9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_select is wired the same way as the numbered selectors, so it also needs a matching view
    // in the layout.
    view = Utils.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onViewClicked'");
    target.imgSelect = Utils.castView(view, R.id.img_select, "field 'imgSelect'", ImageView.class);
    viewImgSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so they are not kept for unbind.
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_QrCode, "field 'ivQrCode'", ImageView.class);
    target.tv_subject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets the field be nulled first while the activity's fields are
    // still reachable.
    SharePicActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so code that touches them after unbind
    // fails.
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

    // Listeners are removed through the stored views, because the activity's fields were nulled
    // above. Removing them also drops the anonymous listeners' references to the activity.
    viewImgSelect1.setOnClickListener(null);
    viewImgSelect1 = null;
    viewImgSelect2.setOnClickListener(null);
    viewImgSelect2 = null;
    viewImgSelect3.setOnClickListener(null);
    viewImgSelect3 = null;
    viewImgSelect4.setOnClickListener(null);
    viewImgSelect4 = null;
    viewImgSelect5.setOnClickListener(null);
    viewImgSelect5 = null;
    viewImgSelect6.setOnClickListener(null);
    viewImgSelect6 = null;
    viewImgSelect7.setOnClickListener(null);
    viewImgSelect7 = null;
    viewImgSelect8.setOnClickListener(null);
    viewImgSelect8 = null;
    viewImgSelect9.setOnClickListener(null);
    viewImgSelect9 = null;
    viewImgSelect.setOnClickListener(null);
    viewImgSelect = null;
  }
}
