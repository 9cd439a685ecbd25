/*
 * All five values are Strings, including the isCheck and isRight flags, so readers compare text
 * rather than booleans.
 */
package com.tellelin.eduplus.beans;

/**
 * One question of a report section: whether it was done (isCheck) and right (isRight).
 */
public class QuestionListBean {
    /**
     * Nothing here limits which strings isCheck and isRight may hold, and both are null after the
     * no-argument constructor.
     */
    private String isCheck;
    private String isRight;
    private String number;
    private String questionId;
    private String questionType;

    public QuestionListBean() {
    }

    /**
     * Takes the values in field order: isCheck, isRight, number, questionId, questionType. All are
     * Strings, so swapped arguments still compile.
     */
    public QuestionListBean(String isCheck, String isRight, String number, String questionId, String questionType) {
        this.isCheck = isCheck;
        this.isRight = isRight;
        this.number = number;
        this.questionId = questionId;
        this.questionType = questionType;
    }

    public String getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(String isCheck) {
        this.isCheck = isCheck;
    }

    public String getIsRight() {
        return isRight;
    }

    public void setIsRight(String isRight) {
        this.isRight = isRight;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
