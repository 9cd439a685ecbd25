// Stand-in for the net.forclass plugin that starts a third-party reading app (WaWaYaYa): that app and
// its plugin can't be had, so the launch always answers fail("not installed"). Plain stand-in.
package net.forclass.plugin;

import android.content.Context;

public class FCPlugin {

    public interface ResultListener {
        void success();

        void fail(String msg);
    }

    public static void startWaWaYaYa(Context context, String mobile, ResultListener listener) {
        if (listener != null) {
            listener.fail("not installed");
        }
    }
}
