/*
 * Four strings, each returned as last set. vNumber is a String, so comparing versions needs
 * parsing: in String order "10" sorts before "9".
 */
package com.tellelin.eduplus.beans;

/**
 * The newest app version: its number, notes and download path.
 */
public class Version {
    private String vNumber;
    private String vName;
    private String vInfo;
    private String vPath;

    public String getVNumber() {
        return vNumber;
    }

    public void setVNumber(String vNumber) {
        this.vNumber = vNumber;
    }

    public String getVName() {
        return vName;
    }

    public void setVName(String vName) {
        this.vName = vName;
    }

    public String getVInfo() {
        return vInfo;
    }

    public void setVInfo(String vInfo) {
        this.vInfo = vInfo;
    }

    public String getVPath() {
        return vPath;
    }

    public void setVPath(String vPath) {
        this.vPath = vPath;
    }
}
