/*
 * Binds OrderConfirmationActicity's views by id when the binding is created, and routes clicks on
 * the settlement button to onViewClicked. Every lookup is required, so a missing id fails at bind
 * time and not later. unbind clears the fields and the click listener so the activity is no longer
 * referenced.
 */
package com.tellelin.eduplus.view.orderconfirmation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.MyOneLineView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class OrderConfirmationActicity_ViewBinding implements Unbinder {
  private OrderConfirmationActicity target;

  private View btnSettlementView;

  public OrderConfirmationActicity_ViewBinding(OrderConfirmationActicity target) {
    // With only the activity given, views are looked up in its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmationActicity_ViewBinding(final OrderConfirmationActicity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnPayment = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'btnPayment'", MyOneLineView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // One lookup serves both the field and the click listener, and the view is kept so unbind can
    // remove the listener.
    View view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
    target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", TextView.class);
    btnSettlementView = view;
    // The debouncing listener drops a second click that arrives right after the first, which
    // limits double submits of an order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmationActicity target = this.target;
    // A second call throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.btnPayment = null;
    target.tvTotalPrice = null;
    target.btnSettlement = null;

    btnSettlementView.setOnClickListener(null);
    btnSettlementView = null;
  }
}
