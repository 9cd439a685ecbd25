/*
 * Serializable holder of a String list and an Integer list. Both start as empty ArrayLists, so the
 * getters return a non-null list unless a setter was given null.
 */
package com.tellelin.eduplus.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HandPaper implements Serializable {
    private List<String> questionBucketList = new ArrayList<>();
    private List<Integer> questionTypeList = new ArrayList<>();

    public List<String> getQuestionBucketList() {
        return questionBucketList;
    }

    public void setQuestionBucketList(List<String> questionBucketList) {
        this.questionBucketList = questionBucketList;
    }

    public List<Integer> getQuestionTypeList() {
        return questionTypeList;
    }

    public void setQuestionTypeList(List<Integer> questionTypeList) {
        this.questionTypeList = questionTypeList;
    }
}
