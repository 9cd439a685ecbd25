/*
 * Robolectric tests of the app's start path, each against a fresh test server. The first follows
 * Splash to the main screen, to the guide page it opens on a first start and back again. It then
 * waits until the stage and subject lists are stored and checks that a second Splash shows the
 * welcome image stored by the main screen. The second test leaves Splash early and checks that
 * nothing starts after the delay.
 */
package com.tellelin.eduplus;

import android.Manifest;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.utils.SP4Obj;
import com.tellelin.eduplus.view.activitymain.MainActivity;
import com.tellelin.eduplus.view.fragmentmain.FragmentMain;
import com.tellelin.eduplus.view.splash.Splash;
import com.tellelin.eduplus.view.splash.SplashIntro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.tellelin.eduplus.support.AppDriver.advance;
import static com.tellelin.eduplus.support.AppDriver.follow;
import static com.tellelin.eduplus.support.AppDriver.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        // Each test begins from fresh server state, so nothing stored by an earlier test's
        // requests carries over.
        TestServer.fresh();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void splashLeadsThroughTheGuideToTheMainScreenWithBaseDataStored() {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        // Lets the splash delay pass so that Splash starts its next screen.
        advance(3000);
        MainActivity main = follow(splash, MainActivity.class);
        // first start: the guide page comes first, its button returns to the main screen
        SplashIntro intro = follow(main, SplashIntro.class);
        intro.findViewById(R.id.flb).performClick();
        main = follow(intro, MainActivity.class);
        // A final copy, because the lambda below needs a variable that is effectively final and
        // main is reassigned.
        final MainActivity shown = main;
        // Waits on the stored base data rather than for a fixed time, since the replies arrive at
        // no set moment.
        waitFor(() -> SP4Obj.getStageList() != null && !SP4Obj.getStageList().isEmpty());
        assertTrue(shown.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FragmentMain && f.isVisible()));
        assertFalse(SP4Obj.getSubjectList().isEmpty());

        // the next start's launch screen shows the welcome picture the main screen stored
        waitFor(() -> !SPUtils.getInstance().getString("sp_welcome_img", "").isEmpty());
        // A new Splash built only after the image key is stored; its picture loads later, so the
        // test waits on the drawable.
        ImageView welcome = Robolectric.buildActivity(Splash.class).setup().get().findViewById(R.id.imgbg);
        waitFor(() -> welcome.getDrawable() != null);
    }

    @Test
    public void leavingTheSplashOpensNothing() {
        ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
        splash.get().onBackPressed();
        // The activity is destroyed before its delay runs out, so its pending start must not fire
        // afterwards.
        splash.pause().stop().destroy();
        advance(3000);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
