/*
 * Shows each question content's stem as the text of a training mistake row.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.TrainMistakeList;

public class TrainMistakeListAdapter extends BaseQuickAdapter<TrainMistakeList.QuestionContentListBean, BaseViewHolder> {
    /**
     * The layout comes from the caller and must contain m_tv_subject.
     */
    public TrainMistakeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrainMistakeList.QuestionContentListBean item) {
        //设置科目
        helper.setText(R.id.m_tv_subject, item.getStem());

    }
}
