/*
 * Holds three strings, from, mobile and password, each with a plain getter and setter; none of
 * them is checked, trimmed or formatted here.
 */
package com.tellelin.eduplus.beans;

public class SunFolwer {
    private String from;
    private String mobile;
    private String password;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
