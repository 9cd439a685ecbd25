/*
 * Wires five views of a screen into fields of its WeiKeVideoActivity and clears them again. The
 * one-argument constructor searches the activity's window decor view. A constructor must run
 * before the fields are read, and unbind may run only once, after which every bound field is null.
 */
package com.tellelin.eduplus.view.videoweike;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WeiKeVideoActivity_ViewBinding implements Unbinder {
    private WeiKeVideoActivity target;

    public WeiKeVideoActivity_ViewBinding(WeiKeVideoActivity target) {
        // Using the decor view as the root lets each lookup reach any view in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public WeiKeVideoActivity_ViewBinding(WeiKeVideoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent or the view has
        // another type, so the layout and the field types must agree.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.btnName = Utils.findRequiredViewAsType(source, R.id.btn_name, "field 'btnName'", TextView.class);
        target.tvplaybackVolume = Utils.findRequiredViewAsType(source, R.id.tvplaybackVolume, "field 'tvplaybackVolume'", TextView.class);
        target.btn_yigouweigou = Utils.findRequiredViewAsType(source, R.id.btn_yigouweigou, "field 'btn_yigouweigou'", Button.class);
        target.m_ry_xueduan = Utils.findRequiredViewAsType(source, R.id.m_ry_weike, "field 'm_ry_xueduan'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeiKeVideoActivity target = this.target;
        // Clearing target before the fields makes a second unbind throw instead of silently
        // repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btnName = null;
        target.tvplaybackVolume = null;
        target.btn_yigouweigou = null;
        target.m_ry_xueduan = null;
    }
}
