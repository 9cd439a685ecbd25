/*
 * Holds sysTime as a string; it is not parsed into a number or date here.
 */
package com.tellelin.eduplus.beans;

public class SysTimestamp {
    private String sysTime;

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
