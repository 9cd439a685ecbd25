// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a message with one button, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog extends BaseDialog<MessageDialog> {
    public static MessageDialog show(Context context, String title, String content, String buttonText,
                                     DialogInterface.OnClickListener onOkButtonClickListener) {
        return new MessageDialog().showDialog(new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(buttonText, onOkButtonClickListener).create());
    }
}
