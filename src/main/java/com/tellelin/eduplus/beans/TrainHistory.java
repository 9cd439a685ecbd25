/*
 * One history entry: an apId, its apName and a createTime, all kept as strings. createTime is
 * plain text, not a parsed time.
 */
package com.tellelin.eduplus.beans;

public class TrainHistory {
    private String apId;
    private String apName;
    private String createTime;

    public String getApId() {
        return apId;
    }

    public void setApId(String apId) {
        this.apId = apId;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
