/*
 * One subject's id and name with its homework count, in three plain fields.
 */
package com.tellelin.eduplus.beans;

public class HomeWork4subject {
    private long subjectId;
    private String subjectName;
    /**
     * A string, not a number, so a count needs parsing before use, and an absent one is null.
     */
    private String homeworkCount;

    public long getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(long subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(String homeworkCount) {
        this.homeworkCount = homeworkCount;
    }
}
