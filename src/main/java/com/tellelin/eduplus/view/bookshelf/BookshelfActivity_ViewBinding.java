/*
 * Connects BookshelfActivity's tab layout, pager and header text view to its layout, and sends
 * clicks on the header and on the left icon to onViewClicked, which tells them apart by view id.
 * References to both clickable views are kept so that unbind can detach their listeners and clear
 * the activity's fields. unbind may run only once.
 */
package com.tellelin.eduplus.view.bookshelf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.tellelin.eduplus.R;

public class BookshelfActivity_ViewBinding implements Unbinder {
    private BookshelfActivity target;

    private View classSelectView;
    private View mLeftIconView;

    public BookshelfActivity_ViewBinding(BookshelfActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookshelfActivity_ViewBinding(final BookshelfActivity target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        View view;
        // The header view is both a bound field and a click source, so a single lookup serves
        // both.
        view = Utils.findRequiredView(source, R.id.class_select, "field 'class_select' and method 'onViewClicked'");
        target.class_select = Utils.castView(view, R.id.class_select, "field 'class_select'", TextView.class);
        classSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The left icon has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.m_left_icon, "method 'onViewClicked'");
        mLeftIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookshelfActivity target = this.target;
        // After the first unbind target is null, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.viewPager = null;
        target.class_select = null;

        classSelectView.setOnClickListener(null);
        classSelectView = null;
        mLeftIconView.setOnClickListener(null);
        mLeftIconView = null;

    }
}
