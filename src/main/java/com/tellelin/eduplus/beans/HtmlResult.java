/*
 * Serializable pair of an HTML string and a selfChecked flag; the flag defaults to false, and its
 * getter uses the is-prefix for a boolean property.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;

public class HtmlResult implements Serializable {
    private String bookHtml;
    private boolean selfChecked;

    public String getBookHtml() {
        return bookHtml;
    }

    public void setBookHtml(String bookHtml) {
        this.bookHtml = bookHtml;
    }

    public boolean isSelfChecked() {
        return selfChecked;
    }

    public void setSelfChecked(boolean selfChecked) {
        this.selfChecked = selfChecked;
    }
}
