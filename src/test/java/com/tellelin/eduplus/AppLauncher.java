/*
 * Runs the app under Robolectric with native graphics, after starting the test server and granting
 * the storage permissions. It sets up Splash and then, up to ten times, advances the clocks,
 * reports the screen, taps on past the guide page and builds whichever activity that screen
 * started. report lays the window out at 1080 by 1920, prints its texts and writes a PNG to
 * target/screens.
 */
package com.tellelin.eduplus;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.tellelin.eduplus.support.AppDriver;
import com.tellelin.eduplus.support.TestServer;
import com.tellelin.eduplus.view.splash.Splash;
import com.tellelin.eduplus.view.splash.SplashIntro;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (README): brings up the backend replacement, launches Splash under MyApplication,
 * follows the screens it opens until one settles, prints each screen's visible texts and saves a PNG of it.
 * Not part of the test suite (its name matches no test pattern): run it with -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("backend replacement on port " + TestServer.start().port());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity shown = Robolectric.buildActivity(Splash.class).setup().get();
        // At most ten screens are followed, so screens that keep starting each other cannot loop
        // forever.
        for (int step = 0; step < 10; step++) {
            // Advances 3000 through AppDriver, sleeps half a second of real time and advances 500
            // more, so work that finishes off the test thread can land before the screen is
            // reported.
            AppDriver.advance(3000);
            Thread.sleep(500);
            AppDriver.advance(500);
            report(shown);
            if (shown instanceof SplashIntro) shown.findViewById(R.id.flb).performClick(); // the guide's "go on"
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) break;
            // The next activity is built with the started intent itself, so any extras it carries
            // reach that activity.
            shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void report(Activity a) throws Exception {
        View root = a.getWindow().getDecorView();
        System.out.println("== screen: " + a.getClass().getName());
        for (String t : AppDriver.texts(root)) System.out.println("   " + t);
        // Measured and laid out by hand because nothing else gives the window a size here; every
        // picture is 1080 by 1920.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Named by simple class name, so a screen shown twice overwrites its first picture.
        File png = new File("target/screens/" + a.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + png.getPath() + ")");
    }
}
