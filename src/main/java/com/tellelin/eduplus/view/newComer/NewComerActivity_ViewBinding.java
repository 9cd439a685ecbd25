/*
 * Connects NewComerActivity to its layout: it finds the toolbar and the six clickable views,
 * assigns them to the activity's fields, and routes each view's clicks to onViewClicked.
 * References to the clickable views are kept in this binding's own fields, so unbind can remove
 * the listeners and drop every reference, leaving the activity with null fields. The binding is
 * single-use: after unbind its target is null and a second call throws.
 */
package com.tellelin.eduplus.view.newComer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class NewComerActivity_ViewBinding implements Unbinder {
  private NewComerActivity target;

  private View ivVideoView;
  private View btnDownView;
  private View ivVideo1View;
  private View btnDown1View;
  private View btnDown2View;
  private View btnDown3View;

  public NewComerActivity_ViewBinding(NewComerActivity target) {
    // Searching the decor view means setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewComerActivity_ViewBinding(final NewComerActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not an
    // ImageView. A layout change therefore fails here at bind time rather than showing up later as
    // a null field.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'video' and method 'onViewClicked'");
    target.video = Utils.castView(view, R.id.iv_video, "field 'video'", ImageView.class);
    ivVideoView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread on each accepted click has run. This applies across all such listeners, so rapid taps
    // on two different views start only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through, so onViewClicked picks its action by id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down, "field 'btn_down' and method 'onViewClicked'");
    target.btn_down = Utils.castView(view, R.id.btn_down, "field 'btn_down'", TextView.class);
    btnDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video1, "field 'video1' and method 'onViewClicked'");
    target.video1 = Utils.castView(view, R.id.iv_video1, "field 'video1'", ImageView.class);
    ivVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down1, "field 'btn_down1' and method 'onViewClicked'");
    target.btn_down1 = Utils.castView(view, R.id.btn_down1, "field 'btn_down1'", TextView.class);
    btnDown1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down2, "field 'btn_down2' and method 'onViewClicked'");
    target.btn_down2 = Utils.castView(view, R.id.btn_down2, "field 'btn_down2'", TextView.class);
    btnDown2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down3, "field 'btn_down3' and method 'onViewClicked'");
    target.btn_down3 = Utils.castView(view, R.id.btn_down3, "field 'btn_down3'", TextView.class);
    btnDown3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewComerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.video = null;
    target.btn_down = null;
    target.video1 = null;
    target.btn_down1 = null;
    target.btn_down2 = null;
    target.btn_down3 = null;

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the released activity.
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    btnDownView.setOnClickListener(null);
    btnDownView = null;
    ivVideo1View.setOnClickListener(null);
    ivVideo1View = null;
    btnDown1View.setOnClickListener(null);
    btnDown1View = null;
    btnDown2View.setOnClickListener(null);
    btnDown2View = null;
    btnDown3View.setOnClickListener(null);
    btnDown3View = null;
  }
}
