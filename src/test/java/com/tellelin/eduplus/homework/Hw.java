package com.tellelin.eduplus.homework;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Homework-area test steps: log in, open the main screen, press a tab's button, call a page's handler. */
final class Hw {
    private Hw() {
    }

    /** Logs in as the account and opens the main screen (guide page already seen). */
    static MainActivity main(String[] account) {
        ShadowDialog.reset();
        ShadowAlertDialog.reset();
        SP4Obj.removeLoginInfo();
        // replies still on their way (earlier screens) are let in first, so their dialogs are not taken for the login's
        AppDriver.settle();
        ShadowDialog.reset();
        AppDriver.login(account);
        SPUtils.getInstance().put("firstopen", false);
        SPUtils.getInstance().put("firstopencode", AppUtils.getAppVersionCode());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.advance(500);
        AppDriver.waitForBaseData();
        ShadowAlertDialog.reset();
        return main;
    }

    /** Clicks the button of the main screen's fragment of this type (FragmentMain / FragmentMy). */
    static void press(MainActivity main, Class<? extends Fragment> tab, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                AppDriver.click(f.getView().findViewById(id));
                return;
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** Calls a handler the app registered on the web view, as the page would; returns what the app answered. */
    static List<String> page(BridgeWebView web, String handler, String data) {
        List<String> answers = new ArrayList<>();
        web.callHandlerFromPage(handler, data, answers::add);
        AppDriver.advance(100);
        return answers;
    }

    /** Answers, as the page would, the last call the app made to one of the page's handlers. */
    static void answer(BridgeWebView web, String data) {
        java.util.Map<String, ?> pending = field(web, "responseCallbacks");
        String last = null;
        for (String id : pending.keySet()) {
            if (last == null || Long.parseLong(id.substring(8)) > Long.parseLong(last.substring(8))) last = id;
        }
        web.new PageInterface().sendResponse(last, data);
        AppDriver.advance(100);
    }

    /** A field of a screen (state the page itself would hold or show). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object o, String name) {
        try {
            for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    f.setAccessible(true);
                    return (T) f.get(o);
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw new AssertionError("no field " + name);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Picks stage and subject (1-based, as PopWindowUtil lists them) in the subject picker shown last. */
    static void pickSubject(int stage, int subject) {
        android.view.ViewGroup root = (android.view.ViewGroup) Shadows.shadowOf((android.app.Application) org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppDriver.click(((android.view.ViewGroup) root.getChildAt(0)).getChildAt(stage - 1));
        AppDriver.click(((android.view.ViewGroup) root.getChildAt(1)).getChildAt(subject - 1));
    }

    /** Clicks a toolbar menu item through the listener the screen gave its toolbar. */
    static void menu(Object screen, String listenerField, int id) {
        android.support.v7.widget.Toolbar.OnMenuItemClickListener l = field(screen, listenerField);
        l.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(id));
        AppDriver.advance(100);
    }

    /** Picks a date (month 0-based, as DatePicker counts) and a time in the picker dialogs the button opens. */
    static void pickTime(Activity a, int buttonId, int year, int month, int day, int hour, int minute) {
        AppDriver.click(a.findViewById(buttonId));
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month, day);
        AppDriver.click(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        AppDriver.click(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    /** Presses the positive button of the confirm dialog shown last. */
    static void confirm() {
        if (!(ShadowDialog.getLatestDialog() instanceof MaterialDialog)) throw new AssertionError("no confirm dialog; shown: " + tip());
        MaterialDialog d = (MaterialDialog) ShadowDialog.getLatestDialog();
        AppDriver.click(d.getActionButton(DialogAction.POSITIVE));
    }

    /** The message of the tip / message dialog shown last. */
    static String tip() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(Shadows.shadowOf(d).getMessage());
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((android.widget.TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
