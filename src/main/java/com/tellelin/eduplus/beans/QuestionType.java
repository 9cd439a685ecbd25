/*
 * Pairs a qtId, an Integer that stays null until set, with its qtName.
 */
package com.tellelin.eduplus.beans;

public class QuestionType {
    private Integer qtId;
    private String qtName;

    public Integer getQtId() {
        return qtId;
    }

    public void setQtId(Integer qtId) {
        this.qtId = qtId;
    }

    public String getQtName() {
        return qtName;
    }

    public void setQtName(String qtName) {
        this.qtName = qtName;
    }
}
