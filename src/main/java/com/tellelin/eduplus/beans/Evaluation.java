/*
 * Holds one test or evaluation record: ids, name, creation, submit and check times, score,
 * difficulty, answer time, question count and submit/checked flags, as Java-serializable
 * properties. Several properties are reachable through two differently named accessor pairs that
 * share one field.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;

public class Evaluation implements Serializable {

    /**
     * answerTime, isSubmit, score and questionCount are ints that default to 0, so an unset value
     * reads the same as an explicit 0.
     */
    private int answerTime;
    private int isSubmit;
    private boolean isChecked;
    private float difficulty;
    private int score;
    /**
     * prId, peId and pcId are longs that default to 0 when the record has not been filled.
     */
    private long prId;
    private long peId;
    private String peName;
    private String createTime;
    private String tName;
    private String subjectName;
    private long pcId;
    private String submitTime;//交卷时间
    private String checkTime;//评讲时间
    private int questionCount;//题数

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public long getPeId() {
        return peId;
    }

    public void setPeId(long peId) {
        this.peId = peId;
    }

    public int getAnswerTime() {
        return answerTime;
    }

    public void setAnswerTime(int answerTime) {
        this.answerTime = answerTime;
    }

    public long getPrId() {
        return prId;
    }

    public void setPrId(long prId) {
        this.prId = prId;
    }

    public int getIsSubmit() {
        return isSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        this.isSubmit = isSubmit;
    }

    /**
     * isIsChecked/setIsChecked and isChecked/setChecked both read and write the same isChecked
     * field. A change made through either pair shows up in the other.
     */
    public boolean isIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public float getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(float difficulty) {
        this.difficulty = difficulty;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getPeName() {
        return peName;
    }

    public void setPeName(String peName) {
        this.peName = peName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTName() {
        return tName;
    }

    public void setTName(String tName) {
        this.tName = tName;
    }

    public long getPcId() {
        return pcId;
    }

    public void setPcId(long pcId) {
        this.pcId = pcId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    /**
     * gettName/settName reach the same tName field as getTName/setTName. Tools that find
     * properties from accessor names may treat them as two different properties.
     */
    public String gettName() {
        return tName;
    }

    public void settName(String tName) {
        this.tName = tName;
    }
}
