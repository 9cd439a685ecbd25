package com.tellelin.eduplus.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * Installed apps and downloaded APK files.
 */
public class ApkUtils {

    /** Whether an app with this package name is installed. */
    public static boolean isAvailable(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the app that this APK file holds is installed. */
    public static boolean isAvailable(Context context, File apk) {
        return isAvailable(context, getPackageName(context, apk.getAbsolutePath()));
    }

    /** The package name inside an APK file, null when the file is no readable APK. */
    public static String getPackageName(Context context, String apkPath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, 0);
        return info == null ? null : info.packageName;
    }
}
