/*
 * Binds BookHistoryActivity's annotated fields to views in its layout and routes back-button
 * clicks to onViewClicked. The single-argument constructor looks the views up in the activity
 * window's decor view. unbind clears the fields and the click listener and may run only once.
 */
package com.tellelin.eduplus.view.bookhistory;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class BookHistoryActivity_ViewBinding implements Unbinder {
    private BookHistoryActivity target;

    private View imgBackView;

    public BookHistoryActivity_ViewBinding(BookHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BookHistoryActivity_ViewBinding(final BookHistoryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout and the field types must agree.
        target.m_ry_history = Utils.findRequiredViewAsType(source, R.id.m_ry_history, "field 'm_ry_history'", RecyclerView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.m_swipeLayout, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops repeated clicks that come in before the previous one has
        // been handled, so finish is not triggered several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BookHistoryActivity target = this.target;
        // After the first call target is null, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.m_ry_history = null;
        target.mSwipeLayout = null;
        target.imgBack = null;

        // Detaching the listener means the view no longer keeps a reference back to the activity.
        imgBackView.setOnClickListener(null);
        imgBackView = null;

    }
}
