/*
 * Holds two strings, userMask and frogBeans, each with a plain getter and setter; both are null
 * until set, and neither is checked.
 */
package com.tellelin.eduplus.beans;

public class SignOneDetails {
    private String userMask;
    private String frogBeans;

    public String getUserMask() {
        return userMask;
    }

    public void setUserMask(String userMask) {
        this.userMask = userMask;
    }

    public String getFrogBeans() {
        return frogBeans;
    }

    public void setFrogBeans(String frogBeans) {
        this.frogBeans = frogBeans;
    }
}
