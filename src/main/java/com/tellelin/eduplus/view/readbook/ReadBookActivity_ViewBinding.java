/*
 * Links each @BindView field of ReadBookActivity to its view and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks
 * each id up in the given source and fails if a view is missing or has the wrong type. unbind
 * nulls every field once.
 */
package com.tellelin.eduplus.view.readbook;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

public class ReadBookActivity_ViewBinding implements Unbinder {
    private ReadBookActivity target;

    public ReadBookActivity_ViewBinding(ReadBookActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReadBookActivity_ViewBinding(ReadBookActivity target, View source) {
        this.target = target;

        // The quoted field name is used in the error message if this lookup fails.
        target.mSimpleToolBar = Utils.findRequiredViewAsType(source, R.id.m_simple_ToolBar, "field 'mSimpleToolBar'", SimpleToolBar.class);
        target.downloadSize = Utils.findRequiredViewAsType(source, R.id.downloadSize, "field 'downloadSize'", TextView.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
        target.netSpeed = Utils.findRequiredViewAsType(source, R.id.netSpeed, "field 'netSpeed'", TextView.class);
        target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", ProgressBar.class);
        target.pdfview = Utils.findRequiredViewAsType(source, R.id.pdfview, "field 'pdfview'", PDFView.class);
    }

    @Override
    public void unbind() {
        ReadBookActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call hit the exception above.
        this.target = null;

        target.mSimpleToolBar = null;
        target.downloadSize = null;
        target.tvProgress = null;
        target.netSpeed = null;
        target.pbProgress = null;
        target.pdfview = null;
    }
}
