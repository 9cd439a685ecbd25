// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a short message that closes by itself (1.5 s, or 3 s when howLong is 1), written from the project's calls.
// The type only chose the library's icon; the message is shown without one.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TipDialog extends BaseDialog<TipDialog> {
    public static TipDialog show(Context context, String tip) {
        return show(context, tip, 0, 0);
    }

    public static TipDialog show(Context context, String tip, int type) {
        return show(context, tip, 0, type);
    }

    public static TipDialog show(Context context, String tip, int howLong, int type) {
        final TipDialog tipDialog = new TipDialog().showDialog(new AlertDialog.Builder(context).setMessage(tip).create());
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, howLong == 1 ? 3000 : 1500);
        return tipDialog;
    }
}
