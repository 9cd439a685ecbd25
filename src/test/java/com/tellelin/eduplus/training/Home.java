package com.tellelin.eduplus.training;

import android.view.View;

import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.splash.SplashIntro;

import org.robolectric.Robolectric;

/** Reaches this area's screens as a user does: logs in and clicks an entry of the home tab. */
final class Home {
    private Home() {
    }

    /** Logs in with the account and builds the main screen, the home tab showing. */
    static MainActivity main(String[] account) {
        AppDriver.login(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (main.isFinishing()) {
            // first start: through the guide page, whose button returns to the main screen
            SplashIntro intro = AppDriver.follow(main, SplashIntro.class);
            AppDriver.click(intro.findViewById(com.tellelin.eduplus.R.id.flb));
            main = AppDriver.follow(intro, MainActivity.class);
        }
        MainActivity shown = main;
        AppDriver.waitFor(() -> shown.findViewById(com.tellelin.eduplus.R.id.btn_study_report) != null);
        AppDriver.waitForBaseData();
        return shown;
    }

    /** Builds the screen the activity started last, whether started from it or from the application context. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> expected) {
        android.content.Intent i = org.robolectric.Shadows.shadowOf(from).getNextStartedActivity();
        if (i == null) i = org.robolectric.Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        if (i == null || !i.getComponent().getClassName().equals(expected.getName())) throw new AssertionError("started " + i);
        return Robolectric.buildActivity(expected, i).setup().get();
    }

    /** Clicks the home tab's button with this id. */
    static void click(MainActivity main, int id) {
        View v = main.findViewById(id);
        AppDriver.click(v);
    }
}
