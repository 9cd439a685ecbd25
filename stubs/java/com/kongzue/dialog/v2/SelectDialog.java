// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a message with OK and cancel buttons, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog extends BaseDialog<SelectDialog> {
    public static SelectDialog show(Context context, String title, String content,
                                    String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        return new SelectDialog().showDialog(new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(okButtonText, onOkButtonClickListener)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener).create());
    }
}
