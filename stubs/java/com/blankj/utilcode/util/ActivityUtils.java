// Stand-in for AndroidUtilCode (com.blankj.utilcode): starts, finds and finishes activities, written from the project's calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        for (int i = Utils.ACTIVITIES.size() - 1; i >= 0; i--) {
            Activity a = Utils.ACTIVITIES.get(i);
            if (!a.isFinishing()) {
                return a;
            }
        }
        return null;
    }

    public static void startActivity(Class<? extends Activity> cls) {
        Context context = getTopActivity() != null ? getTopActivity() : Utils.getApp();
        startActivity(new Intent(context, cls));
    }

    public static void startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    /** Finishes every live activity of the class. */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity a : new ArrayList<>(Utils.ACTIVITIES)) {
            if (a.getClass() == cls) {
                a.finish();
            }
        }
    }
}
