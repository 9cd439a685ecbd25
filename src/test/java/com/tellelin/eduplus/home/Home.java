package com.tellelin.eduplus.home;

import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.view.activitymain.MainActivity;

import org.robolectric.Robolectric;

/** Home-area test helper: logs in through the login screen and opens the main screen past the first-run guide. */
final class Home {
    private Home() {
    }

    static MainActivity main(String[] account) {
        if (account != null) {
            // replies to the last test's screens land first: one refused for its token (the server was reset) logs out
            AppDriver.settle();
            AppDriver.login(account);
        }
        // as SplashIntro leaves it once its guide has been seen (StartTest goes through it)
        SPUtils.getInstance().put("firstopencode", AppUtils.getAppVersionCode());
        SPUtils.getInstance().put("firstopen", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppDriver.advance(100);
        AppDriver.waitForBaseData();
        return main;
    }

    /** Forgets the screens started so far, so that the next one started is the one looked for. */
    static void drain(MainActivity main) {
        while (org.robolectric.Shadows.shadowOf(main).getNextStartedActivity() != null) {
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
