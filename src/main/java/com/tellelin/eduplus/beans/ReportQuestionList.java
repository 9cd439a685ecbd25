/*
 * questionType is kept both here and on each QuestionListBean. Nothing ties the two together, so a
 * section's questions may carry a different type string from the section.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

/**
 * One section of a report: its title, question type and questions.
 */
public class ReportQuestionList {
    private String title;
    private String questionType;
    /**
     * Null until set; the getter returns the stored list itself.
     */
    private List<QuestionListBean> questionList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }
}
