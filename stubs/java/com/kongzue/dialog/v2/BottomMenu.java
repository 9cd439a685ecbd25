// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog): a list of choices with an optional cancel button, written from the project's calls.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

public class BottomMenu extends BaseDialog<BottomMenu> {
    public static BottomMenu show(AppCompatActivity activity, final String[] menuText,
                                  final OnMenuItemClickListener onMenuItemClickListener, boolean isShowCancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setItems(menuText, (d, which) -> onMenuItemClickListener.onClick(menuText[which], which));
        if (isShowCancelButton) {
            builder.setNegativeButton("取消", null);
        }
        return new BottomMenu().showDialog(builder.create()).setCanCancel(true);
    }
}
