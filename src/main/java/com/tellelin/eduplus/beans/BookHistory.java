/*
 * Pairs a record count with a record time, both kept as strings, so neither is parsed or checked
 * here.
 */
package com.tellelin.eduplus.beans;

public class BookHistory {
    private String recordCount;
    private String recordTime;

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(String recordTime) {
        this.recordTime = recordTime;
    }
}
