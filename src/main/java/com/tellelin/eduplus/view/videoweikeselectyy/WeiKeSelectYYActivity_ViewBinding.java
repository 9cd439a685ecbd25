/*
 * Connects a WeiKeSelectYYActivity to the views in its layout, ButterKnife style: each view is
 * looked up by resource id, cast to its declared type and stored in a field of the activity. Three
 * of the views (the class selector, the back image and the save layout) also get click listeners
 * that all call the activity's single onViewClicked method. The binder keeps its own references to
 * those three views so that unbind can later detach the listeners, clear every field it set and
 * release the activity.
 */
package com.tellelin.eduplus.view.videoweikeselectyy;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellelin.eduplus.R;

public class WeiKeSelectYYActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, so a null value means the bindings are already
     * gone.
     */
    private WeiKeSelectYYActivity target;

    /**
     * Kept only so unbind can remove the click listener without needing the activity's field.
     */
    private View viewClassSelect;
    private View viewImgBack;
    private View viewBtnSave;

    public WeiKeSelectYYActivity_ViewBinding(WeiKeSelectYYActivity target) {
        // Uses the window's decor view as the search root, so the activity must have set its
        // content view before this runs, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public WeiKeSelectYYActivity_ViewBinding(final WeiKeSelectYYActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the hierarchy, and the description string
        // becomes part of that error message.
        view = Utils.findRequiredView(source, R.id.class_select, "field 'classSelect' and method 'onViewClicked'");
        target.classSelect = Utils.castView(view, R.id.class_select, "field 'classSelect'", TextView.class);
        viewClassSelect = view;
        // The debouncing listener suppresses rapid repeat clicks. All three clickable views share
        // onViewClicked, so that method must tell them apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Lookup and cast in one step, for views that need no listener.
        target.m_ry_xueduan = Utils.findRequiredViewAsType(source, R.id.m_ry_xueduan, "field 'm_ry_xueduan'", RecyclerView.class);
        target.m_ry_nianji = Utils.findRequiredViewAsType(source, R.id.m_ry_nianji, "field 'm_ry_nianji'", RecyclerView.class);
        target.mRyXueke = Utils.findRequiredViewAsType(source, R.id.m_ry_xueke, "field 'mRyXueke'", RecyclerView.class);
        target.mRyBanben = Utils.findRequiredViewAsType(source, R.id.m_ry_banben, "field 'mRyBanben'", RecyclerView.class);
        target.mRyMokuai = Utils.findRequiredViewAsType(source, R.id.m_ry_mokuai, "field 'mRyMokuai'", RecyclerView.class);
        target.mRyFenlei = Utils.findRequiredViewAsType(source, R.id.m_ry_fenlei, "field 'mRyFenlei'", RecyclerView.class);
        target.tvXueduan = Utils.findRequiredViewAsType(source, R.id.tv_xueduan, "field 'tvXueduan'", TextView.class);
        target.tvNianji = Utils.findRequiredViewAsType(source, R.id.tv_nianji, "field 'tvNianji'", TextView.class);
        target.tvXueke = Utils.findRequiredViewAsType(source, R.id.tv_xueke, "field 'tvXueke'", TextView.class);
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        target.tvMokuai = Utils.findRequiredViewAsType(source, R.id.tv_mokuai, "field 'tvMokuai'", TextView.class);
        target.tvFenlei = Utils.findRequiredViewAsType(source, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", RelativeLayout.class);
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Binding order does not matter here, since each lookup is independent of the others.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.mScrollView, "field 'mScrollView'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        WeiKeSelectYYActivity target = this.target;
        // A second unbind call fails fast here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field on the activity so it holds no views after unbinding.
        target.classSelect = null;
        target.imgBack = null;
        target.m_ry_xueduan = null;
        target.m_ry_nianji = null;
        target.mRyXueke = null;
        target.mRyBanben = null;
        target.mRyMokuai = null;
        target.mRyFenlei = null;
        target.tvXueduan = null;
        target.tvNianji = null;
        target.tvXueke = null;
        target.tvBanben = null;
        target.tvMokuai = null;
        target.tvFenlei = null;
        target.btnSave = null;
        target.mScrollView = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer reference it.
        viewClassSelect.setOnClickListener(null);
        viewClassSelect = null;
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;
    }
}
