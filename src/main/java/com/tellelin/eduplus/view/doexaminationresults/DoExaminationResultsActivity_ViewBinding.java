/*
 * Finds the toolbar and BridgeWebView in the activity's view tree and assigns them to its fields,
 * then clears them again on unbind.
 */
package com.tellelin.eduplus.view.doexaminationresults;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;

public class DoExaminationResultsActivity_ViewBinding implements Unbinder {
    private DoExaminationResultsActivity target;

    @UiThread
    public DoExaminationResultsActivity_ViewBinding(DoExaminationResultsActivity target) {
        // Uses the window's decor view as root, so the ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoExaminationResultsActivity_ViewBinding(DoExaminationResultsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, naming
        // the field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.WebView, "field 'mWebView'", BridgeWebView.class);
    }

    @Override
    public void unbind() {
        DoExaminationResultsActivity target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.mWebView = null;
    }
}
