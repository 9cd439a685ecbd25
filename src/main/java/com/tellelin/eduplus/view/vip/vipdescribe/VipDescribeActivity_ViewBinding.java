/*
 * Connects VipDescribeActivity's annotated fields to its views and its click handler. The
 * two-argument constructor finds the image view, toolbar and buy button in source by id, failing
 * if any is absent or of the wrong type. It then gives the button a debounced listener that calls
 * onViewClicked. unbind clears the fields and the listener, and a second unbind throws.
 */
package com.tellelin.eduplus.view.vip.vipdescribe;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class VipDescribeActivity_ViewBinding implements Unbinder {
  private VipDescribeActivity target;

  private View viewTvBuyVip;

  public VipDescribeActivity_ViewBinding(VipDescribeActivity target) {
    // The window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public VipDescribeActivity_ViewBinding(final VipDescribeActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", SubsamplingScaleImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'onViewClicked'");
    target.tvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
    // Kept so that unbind can detach the listener after the target's fields are cleared.
    viewTvBuyVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VipDescribeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.toolbar = null;
    target.tvBuyVip = null;

    viewTvBuyVip.setOnClickListener(null);
    viewTvBuyVip = null;
  }
}
