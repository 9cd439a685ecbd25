/*
 * Binds BooksFragment's seven view fields from its root view and wires three click handlers to its
 * methods, then clears them all on unbind. The constructor fills the fields and sets the
 * listeners, and unbind nulls the fields and detaches the listeners. The two calls must each
 * happen once, in that order.
 */
package com.tellelin.eduplus.view.fragmentbookspace;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.tellelin.eduplus.R;

public class BooksFragment_ViewBinding implements Unbinder {

    /**
     * Kept so unbind can detach the click listeners set in the constructor.
     */
    private View viewBookHistory;
    private View viewShopcar;
    private View viewBookClassSelect;

    public BooksFragment_ViewBinding(BooksFragment target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        target.m_book_history = Utils.castView(viewBookHistory = Utils.findRequiredView(source, R.id.m_book_history, "field 'm_book_history' and method 'onViewClickedd'"), R.id.m_book_history, "field 'm_book_history'", TextView.class);
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap starts the
        // handler once.
        viewBookHistory.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClickedd();
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.btnShopcar = Utils.castView(viewShopcar = Utils.findRequiredView(source, R.id.btn_shopcar, "field 'btnShopcar' and method 'onViewClicked'"), R.id.btn_shopcar, "field 'btnShopcar'", ImageButton.class);
        viewShopcar.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.btnBookClassSelect = Utils.castView(viewBookClassSelect = Utils.findRequiredView(source, R.id.book_class_select, "field 'btnBookClassSelect' and method 'onClassSelectClicked'"), R.id.book_class_select, "field 'btnBookClassSelect'", TextView.class);
        viewBookClassSelect.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClassSelectClicked();
            }
        });
        target.rel_actionbar = Utils.findRequiredViewAsType(source, R.id.rel_actionbar, "field 'rel_actionbar'", LinearLayout.class);
    }

    private BooksFragment target;

    @Override
    public void unbind() {
        BooksFragment target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so the binding no longer holds the fragment.
        this.target = null;

        target.m_book_history = null;
        target.etSearch = null;
        target.btnShopcar = null;
        target.tablayout = null;
        target.viewPager = null;
        target.btnBookClassSelect = null;
        target.rel_actionbar = null;

        // Removing the listeners stops the views from calling back into the fragment after unbind.
        viewBookHistory.setOnClickListener(null);
        viewBookHistory = null;
        viewShopcar.setOnClickListener(null);
        viewShopcar = null;
        viewBookClassSelect.setOnClickListener(null);
        viewBookClassSelect = null;
    }
}
