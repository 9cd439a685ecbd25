/*
 * Connects MyWalletActivity to its layout. The constructor fills the toolbar, the two text labels,
 * the three buttons and the recharge grid from a root view. It gives each button a debounced click
 * listener that forwards the tapped view to onViewClicked. The button views are also kept in
 * private fields, so unbind can remove their listeners after clearing the activity's fields. The
 * one-argument constructor takes the activity window's decor view as its root.
 */
package com.tellelin.eduplus.view.mywallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    private View rechargeView;
    private View rechargeInfoView;
    private View expenseTrackerView;

    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        // The balance field is bound to the layout id textView3. A missing id or a wrong view type
        // fails here at once, naming the field.
        target.balance = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'balance'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = Utils.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
        rechargeView = view;
        // Debouncing collapses rapid repeat taps, so they do not each reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_recharge_info, "field 'btnRechargeInfo' and method 'onViewClicked'");
        target.btnRechargeInfo = Utils.castView(view, R.id.btn_recharge_info, "field 'btnRechargeInfo'", LinearLayout.class);
        rechargeInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_expense_tracker, "field 'btnExpenseTracker' and method 'onViewClicked'");
        target.btnExpenseTracker = Utils.castView(view, R.id.btn_expense_tracker, "field 'btnExpenseTracker'", LinearLayout.class);
        expenseTrackerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid gets no listener here; its item taps are handled by the adapter set up in
        // onInitCircle.
        target.m_ry_rechargeamount = Utils.findRequiredViewAsType(source, R.id.m_ry_rechargeamount, "field 'm_ry_rechargeamount'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyWalletActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.textView2 = null;
        target.balance = null;
        target.btnRecharge = null;
        target.btnRechargeInfo = null;
        target.btnExpenseTracker = null;
        target.m_ry_rechargeamount = null;

        // The stored views are used here because the activity's fields were already nulled above.
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        rechargeInfoView.setOnClickListener(null);
        rechargeInfoView = null;
        expenseTrackerView.setOnClickListener(null);
        expenseTrackerView = null;
    }
}
