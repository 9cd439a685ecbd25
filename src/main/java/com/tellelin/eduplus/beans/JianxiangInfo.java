/*
 * Mutable pair of a user name and a password, both Strings, stored and returned unchanged with no
 * validation, and null until set.
 */
package com.tellelin.eduplus.beans;

public class JianxiangInfo {
    private String jxUserName;
    private String jxPassWord;

    public String getJxUserName() {
        return jxUserName;
    }

    public void setJxUserName(String jxUserName) {
        this.jxUserName = jxUserName;
    }

    public String getJxPassWord() {
        return jxPassWord;
    }

    public void setJxPassWord(String jxPassWord) {
        this.jxPassWord = jxPassWord;
    }
}
