/*
 * Shows the stem of the first question content as the text of each mistake-list row.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.TestingMistakeList;

public class TestingMistakeListAdapter extends BaseQuickAdapter<TestingMistakeList.QuestionListBean, BaseViewHolder> {

    public TestingMistakeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingMistakeList.QuestionListBean item) {
        // Null, empty or first-null content lists all give an empty string, so a recycled row
        // never keeps an old stem.
        if (item.getQuestionContentList() != null && item.getQuestionContentList().size() > 0 && item.getQuestionContentList().get(0) != null) {
            helper.setText(R.id.m_tv_subject, item.getQuestionContentList().get(0).getStem());
        } else {
            helper.setText(R.id.m_tv_subject, "");
        }
    }
}
