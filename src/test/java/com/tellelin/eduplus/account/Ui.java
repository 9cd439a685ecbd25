package com.tellelin.eduplus.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.splash.SplashIntro;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.tellelin.eduplus.support.AppDriver.click;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static org.robolectric.Shadows.shadowOf;

/** Account-area test helpers: the main screen as the app opens it, typing, the dialog shown last. */
final class Ui {
    private Ui() {
    }

    /** Opens the main screen; on a first start it shows the guide, whose button leads back to it. */
    static MainActivity main() {
        return mainController().get();
    }

    static ActivityController<MainActivity> mainController() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        if (!main.get().isFinishing()) return main;
        SplashIntro intro = follow(main.get(), SplashIntro.class);
        click(intro.findViewById(R.id.flb));
        return Robolectric.buildActivity(MainActivity.class, shadowOf(intro).getNextStartedActivity()).setup();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The message of the dialog shown last (tips, confirmations). */
    static String tip() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }
}
