// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): one waiting dialog at a time, over android.app.ProgressDialog, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public class WaitDialog extends BaseDialog<WaitDialog> {
    private static WaitDialog current;

    public static WaitDialog show(Context context, String tip) {
        dismiss();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setMessage(tip);
        current = new WaitDialog().showDialog(dialog);
        return current;
    }

    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
