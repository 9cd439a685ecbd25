package com.tellelin.eduplus.training;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tellelin.eduplus.support.AppDriver;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** The dialogs a screen shows: their messages, picks and buttons. */
final class Dialogs {
    private Dialogs() {
    }

    /** The message of the latest alert (tips, waits, selects) still on screen, else of the latest one. */
    static String alert() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static MaterialDialog material() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (!(d instanceof MaterialDialog)) throw new AssertionError("latest dialog: " + d);
        return (MaterialDialog) d;
    }

    /** The content text of the latest material dialog. */
    static String content() {
        if (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog)) return null;
        TextView v = material().getContentView();
        return v == null ? null : v.getText().toString();
    }

    /** Picks the item with this text in the latest material dialog's list. */
    static void pick(String item) {
        RecyclerView list = material().getRecyclerView();
        AppDriver.click(Tree.row(list, item));
    }

    /** Clicks a button of the latest material dialog. */
    static void press(DialogAction which) {
        AppDriver.click(material().getActionButton(which));
    }
}
