package com.valvivel.eduplus.baselibrary.utils;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Folders the app writes its files to.
 */
public class PathUtils {

    /** The app's own folder on external storage, or its internal files folder when there is none. */
    public static String getAppExtFilePath() {
        File dir = Utils.getApp().getExternalFilesDir(null);
        return (dir != null ? dir : Utils.getApp().getFilesDir()).getAbsolutePath();
    }

    /** The root of the shared external storage. */
    public static String getExtStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
