// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): OK button of an InputDialog, written from the project's calls.
package com.kongzue.dialog.listener;

import android.app.Dialog;

public interface InputDialogOkButtonClickListener {
    void onClick(Dialog dialog, String inputText);
}
