// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): common part of the dialogs, over android.app.AlertDialog, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;

abstract class BaseDialog<S extends BaseDialog<S>> {
    AlertDialog alertDialog;
    public boolean isDialogShown;

    @SuppressWarnings("unchecked")
    S showDialog(AlertDialog dialog) {
        alertDialog = dialog;
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> isDialogShown = false);
        if (!(dialog.getContext() instanceof Activity) || !((Activity) dialog.getContext()).isFinishing()) {
            dialog.show();
            isDialogShown = true;
        }
        return (S) this;
    }

    @SuppressWarnings("unchecked")
    public S setCanCancel(boolean canCancel) {
        alertDialog.setCancelable(canCancel);
        return (S) this;
    }

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    public void doDismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
