/*
 * Wraps one receiver for ACTION_CLOSE_SYSTEM_DIALOGS and maps the broadcast's "reason" extra to a
 * KeyFun callback. Callers set the KeyFun with setInterface and then call startListen. stopListen
 * unregisters, and it must run before the context is destroyed or the registered receiver leaks.
 */
package com.tellelin.eduplus.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells a screen when the Home key is pressed or held, or the recent-apps list is opened, from the
 * system's close-system-dialogs broadcast, between startListen and stopListen.
 */
public class HomeListener {
    private final Context context;
    private KeyFun keyFun;
    /**
     * Non-null exactly while registered, so it doubles as the registered flag. A second
     * startListen does not register twice, and a second stopListen does nothing.
     */
    private BroadcastReceiver receiver;

    public HomeListener(Context context) {
        this.context = context;
    }

    public void setInterface(KeyFun keyFun) {
        this.keyFun = keyFun;
    }

    public void startListen() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String reason = intent.getStringExtra("reason");
                // keyFun is read on each broadcast, so it can be set or replaced after
                // startListen. While it is null, broadcasts are dropped.
                if (keyFun == null || reason == null) {
                    return;
                }
                // homekey maps to home, recentapps to recent and assist to longHome. Any other
                // reason is ignored.
                if (reason.equals("homekey")) {
                    keyFun.home();
                } else if (reason.equals("recentapps")) {
                    keyFun.recent();
                } else if (reason.equals("assist")) {
                    keyFun.longHome();
                }
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The three-argument form with RECEIVER_NOT_EXPORTED exists only from API 33; older
        // versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void stopListen() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            // Cleared so that a later startListen can register again.
            receiver = null;
        }
    }

    public interface KeyFun {
        void home();

        void recent();

        void longHome();
    }
}
