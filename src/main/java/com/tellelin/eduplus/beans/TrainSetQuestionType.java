/*
 * One question type: qtId, qtName and a score. The score is kept as a String, so it must be parsed
 * before any arithmetic.
 */
package com.tellelin.eduplus.beans;

public class TrainSetQuestionType {
    private String qtId;
    private String qtName;
    private String score;

    public String getQtId() {
        return qtId;
    }

    public void setQtId(String qtId) {
        this.qtId = qtId;
    }

    public String getQtName() {
        return qtName;
    }

    public void setQtName(String qtName) {
        this.qtName = qtName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
