/*
 * Serializable bean with one homework record's fields: identifiers, names, result texts, time
 * values and two counts. All are reached through plain getters and setters with no checks or
 * conversions. Because it is Serializable, an instance can be passed wherever Java serialization
 * is required.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;

public class HomeWork4List implements Serializable {
    /**
     * accuracy is kept as text, not as a number. Any arithmetic or comparison needs the caller to
     * parse it and to handle a null or non-numeric value.
     */
    private String accuracy;
    private String ceId;
    /**
     * checkTime, opTime and submitTime are plain Strings and no format is enforced here. Sorting
     * or comparing them as dates requires the caller to parse them.
     */
    private String checkTime;
    private String createBy;
    /**
     * homeworkCount and questionCount are primitive int, so an unset count reads as 0 rather than
     * null, and a caller cannot tell "not set" from zero.
     */
    private int homeworkCount;
    private String homeworkId;
    private String homeworkName;
    private String subjectName;
    /**
     * The result fields are free-form Strings that are stored and returned unchanged. This class
     * does not relate objectiveResult, subjectiveResult or subjectiveCheckResult to the counts or
     * to accuracy.
     */
    private String objectiveResult;
    private String opTime;
    private int questionCount;
    private String remark;
    private String subjectId;
    private String subjectiveCheckResult;
    private String subjectiveResult;
    private String submitTime;

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public int getHomeworkCount() {
        return homeworkCount;
    }

    public void setHomeworkCount(int homeworkCount) {
        this.homeworkCount = homeworkCount;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getCeId() {
        return ceId;
    }

    public void setCeId(String ceId) {
        this.ceId = ceId;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getObjectiveResult() {
        return objectiveResult;
    }

    public void setObjectiveResult(String objectiveResult) {
        this.objectiveResult = objectiveResult;
    }

    public String getOpTime() {
        return opTime;
    }

    public void setOpTime(String opTime) {
        this.opTime = opTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectiveCheckResult() {
        return subjectiveCheckResult;
    }

    public void setSubjectiveCheckResult(String subjectiveCheckResult) {
        this.subjectiveCheckResult = subjectiveCheckResult;
    }

    public String getSubjectiveResult() {
        return subjectiveResult;
    }

    public void setSubjectiveResult(String subjectiveResult) {
        this.subjectiveResult = subjectiveResult;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

}
