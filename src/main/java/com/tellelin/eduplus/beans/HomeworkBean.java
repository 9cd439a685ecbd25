/*
 * Holds one homework entry: two ids, name, start and end time, accuracy, question count and the
 * int values isPublish and isSubmit.
 */
package com.tellelin.eduplus.beans;

public class HomeworkBean {
    /**
     * Both ids are boxed Long, so an absent id is null and must be tested before unboxing.
     */
    private Long homeworkId;
    private Long ceId;
    private String homeworkName;
    /**
     * Start and end times are strings, so no date format is checked here and ordering them needs
     * parsing first.
     */
    private String startTime;
    private String endTime;
    /**
     * A string beside endTime; nothing here keeps the two consistent.
     */
    private String isNoEndTime;
    private String accuracy;
    /**
     * Boxed, so an unknown count stays null, unlike the int fields below.
     */
    private Integer questionCount;
    /**
     * Primitive ints, so an absent value reads 0 and can't be told apart from one set to 0.
     */
    private int isPublish;
    private int isSubmit;

    public Long getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(Long homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Long getCeId() {
        return ceId;
    }

    public void setCeId(Long ceId) {
        this.ceId = ceId;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsNoEndTime() {
        return isNoEndTime;
    }

    public void setIsNoEndTime(String isNoEndTime) {
        this.isNoEndTime = isNoEndTime;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public Integer getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(Integer questionCount) {
        this.questionCount = questionCount;
    }

    public int getIsPublish() {
        return isPublish;
    }

    public void setIsPublish(int isPublish) {
        this.isPublish = isPublish;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }
}
