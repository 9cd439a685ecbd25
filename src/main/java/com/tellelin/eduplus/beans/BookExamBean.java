/*
 * Holds an id and a source path as two strings with plain accessors; either stays null until set.
 */
package com.tellelin.eduplus.beans;

public class BookExamBean {
    private String beId;
    private String sourcePath;

    public String getBeId() {
        return beId;
    }

    public void setBeId(String beId) {
        this.beId = beId;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
