/*
 * Holds a two-level list of questions: each QuestionListBean pairs a questionId with its
 * QuestionContentListBean parts, and each part carries one stem. The setters store a list as given
 * and the getters return that same object, so callers share one list. A list that was never set
 * stays null.
 */
package com.tellelin.eduplus.beans;

import java.util.List;

public class TestingMistakeList {
    private List<QuestionListBean> questionList;

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public static class QuestionListBean {
        private String questionId;
        /**
         * One question can hold any number of content entries, each with its own stem.
         */
        private List<QuestionContentListBean> questionContentList;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public List<QuestionContentListBean> getQuestionContentList() {
            return questionContentList;
        }

        public void setQuestionContentList(List<QuestionContentListBean> questionContentList) {
            this.questionContentList = questionContentList;
        }

        public static class QuestionContentListBean {
            private String stem;

            public String getStem() {
                return stem;
            }

            public void setStem(String stem) {
                this.stem = stem;
            }
        }
    }
}
