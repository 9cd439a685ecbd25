// Stand-in for AndroidUtilCode (com.blankj.utilcode): debug logging to android.util.Log, written from the project's calls.
package com.blankj.utilcode.util;

import android.util.Log;

/**
 * This stub logs under the fixed tag LogUtils, while the library tags lines with the calling
 * class.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(Object... contents) {
        Log.d("LogUtils", join(contents));
    }

    public static void e(Object... contents) {
        Log.e("LogUtils", join(contents));
    }

    private static String join(Object... contents) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; contents != null && i < contents.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(contents[i]);
        }
        return contents == null ? "null" : sb.toString();
    }
}
