/*
 * Connects RechargeActivity's four view fields to layout views by id and sends clicks on the clear
 * icon and next button to onViewClicked. unbind undoes all of this for a single binding.
 */
package com.tellelin.eduplus.view.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewRechargeCleanIv;

  private View viewNext;

  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type; the quoted
    // string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.rechargeAmountEt = Utils.findRequiredViewAsType(source, R.id.recharge_amount_et, "field 'rechargeAmountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.recharge_clean_iv, "field 'rechargeCleanIv' and method 'onViewClicked'");
    target.rechargeCleanIv = Utils.castView(view, R.id.recharge_clean_iv, "field 'rechargeCleanIv'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    viewRechargeCleanIv = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one is handled,
    // so the payment chooser is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", ImageButton.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeActivity target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rechargeAmountEt = null;
    target.rechargeCleanIv = null;
    target.next = null;

    // Removing the listeners drops the anonymous callbacks that still hold the activity.
    viewRechargeCleanIv.setOnClickListener(null);
    viewRechargeCleanIv = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
