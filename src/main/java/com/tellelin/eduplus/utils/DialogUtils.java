package com.tellelin.eduplus.utils;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Shows the app's confirm dialogs.
 */
public class DialogUtils {
    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Shows a dialog and returns it. A null title or negative text leaves that part out; a null
     * callback makes the button just close the dialog.
     */
    public MaterialDialog getDialog(Context context, String title, String content,
                                    String negativeText, MaterialDialog.SingleButtonCallback onNegative,
                                    String positiveText, int positiveColor,
                                    MaterialDialog.SingleButtonCallback onPositive) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .content(content)
                .positiveText(positiveText)
                .positiveColor(positiveColor);
        if (title != null) {
            builder.title(title);
        }
        if (negativeText != null) {
            builder.negativeText(negativeText);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        return builder.show();
    }
}
