/*
 * A flat list of question entries, with each QuestionContentListBean holding a questionId and its
 * stem side by side. Unlike TestingMistakeList, there is no parent question object.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class TrainMistakeList {
    /**
     * Null until setQuestionContentList is called; the getter never creates an empty list.
     */
    private List<QuestionContentListBean> questionContentList;

    public List<QuestionContentListBean> getQuestionContentList() {
        return questionContentList;
    }

    public void setQuestionContentList(List<QuestionContentListBean> questionContentList) {
        this.questionContentList = questionContentList;
    }

    public static class QuestionContentListBean {
        private String questionId;
        private String stem;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getStem() {
            return stem;
        }

        public void setStem(String stem) {
            this.stem = stem;
        }
    }
}
