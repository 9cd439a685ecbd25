// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a message with a text field; OK hands the text on and leaves the dialog open, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;

import java.util.ArrayList;
import java.util.List;

public class InputDialog extends BaseDialog<InputDialog> {
    private static final List<InputDialog> SHOWN = new ArrayList<>();

    public static InputDialog show(Context context, String title, String content,
                                   String okButtonText, final InputDialogOkButtonClickListener onOkButtonClickListener,
                                   String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        final EditText input = new EditText(context);
        final InputDialog inputDialog = new InputDialog().showDialog(new AlertDialog.Builder(context).setTitle(title)
                .setMessage(content).setView(input)
                .setPositiveButton(okButtonText, null)
                .setNegativeButton(cancelButtonText, onCancelButtonClickListener).create());
        SHOWN.add(inputDialog);
        if (inputDialog.isDialogShown) {
            inputDialog.alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v ->
                    onOkButtonClickListener.onClick(inputDialog.alertDialog, input.getText().toString()));
        }
        return inputDialog;
    }

    /** Closes every input dialog shown. */
    public static void unloadAllDialog() {
        for (InputDialog d : SHOWN) {
            d.doDismiss();
        }
        SHOWN.clear();
    }
}
