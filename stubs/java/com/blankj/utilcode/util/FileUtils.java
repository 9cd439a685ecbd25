// Stand-in for AndroidUtilCode (com.blankj.utilcode): file checks and deletion, written from the project's calls.
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Deletes the directory and everything in it; true when it is gone. */
    public static boolean deleteDir(String dirPath) {
        return dirPath != null && delete(new File(dirPath));
    }

    /** Deletes the file; true when it is gone. */
    public static boolean deleteFile(String filePath) {
        return filePath != null && (new File(filePath).delete() || !new File(filePath).exists());
    }

    private static boolean delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        return f.delete() || !f.exists();
    }
}
