package com.tellelin.eduplus.beans;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A report section's header row or one of its questions.
 */
public class QuestionListSection extends SectionEntity<QuestionListBean> {
    public QuestionListSection(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
    }

    public QuestionListSection(QuestionListBean questionListBean) {
        super(questionListBean);
    }
}
