package com.tellelin.eduplus.beans;

import java.io.Serializable;

/**
 * An app offered on the home page: its name, icon, package and the APK to install; kept with
 * its download task.
 */
public class ApkModel implements Serializable {
    private String appName;
    private String iconPath;
    private String packageName;
    private String apkPath;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }
}
