/*
 * Three strings that tie a package name to a path and a version number. Each getter returns what
 * its setter last stored, or null if that setter was never called.
 */
package com.tellelin.eduplus.beans;

public class ThirdPartyPath {
    private String packageName;
    private String path;
    private String versionNum;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }
}
