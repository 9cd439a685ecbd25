/*
 * Holds one testing-history entry as four strings: adQuestionId, adName, createTime and isChapter.
 */
package com.tellelin.eduplus.beans;

public class TestingHistory {
    private String adQuestionId;
    private String adName;
    private String createTime;
    /**
     * A String, as in SubjectAttr.SubjectArrBean, so it is compared as text; createTime is
     * likewise kept as text and not parsed.
     */
    private String isChapter;

    public String getAdQuestionId() {
        return adQuestionId;
    }

    public void setAdQuestionId(String adQuestionId) {
        this.adQuestionId = adQuestionId;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsChapter() {
        return isChapter;
    }

    public void setIsChapter(String isChapter) {
        this.isChapter = isChapter;
    }
}
