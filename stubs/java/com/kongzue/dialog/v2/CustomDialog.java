// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a dialog showing the caller's view, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class CustomDialog extends BaseDialog<CustomDialog> {
    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }

    /** Creates the dialog around the view and binds it, without showing it. */
    public static CustomDialog build(Context context, View view, BindView bindView) {
        CustomDialog dialog = new CustomDialog();
        dialog.alertDialog = new AlertDialog.Builder(context).setView(view).create();
        bindView.onBind(dialog, view);
        return dialog;
    }

    public static CustomDialog show(Context context, View view, BindView bindView) {
        CustomDialog dialog = build(context, view, bindView);
        return dialog.showDialog(dialog.alertDialog);
    }
}
