/*
 * Assigns the activity's toolbar and list fields by view id from a source view and clears them on
 * unbind. The one-argument constructor searches the window's decor view.
 */
package com.tellelin.eduplus.view.videoweike.videoweikelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class WeiKeVideoListActivity_ViewBinding implements Unbinder {
    private WeiKeVideoListActivity target;

    public WeiKeVideoListActivity_ViewBinding(WeiKeVideoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WeiKeVideoListActivity_ViewBinding(WeiKeVideoListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // given field name appears in that message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", SimpleToolBar.class);
        target.m_ry_xueduan = Utils.findRequiredViewAsType(source, R.id.m_ry_weike, "field 'm_ry_xueduan'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WeiKeVideoListActivity target = this.target;
        // A second unbind throws, because the first one sets the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.m_ry_xueduan = null;
    }
}
