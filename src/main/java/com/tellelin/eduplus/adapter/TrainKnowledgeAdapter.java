/*
 * Shows each QuestionErrorRecord's kpName in item_train_knowledge.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.QuestionErrorRecord;

public class TrainKnowledgeAdapter extends BaseQuickAdapter<QuestionErrorRecord,BaseViewHolder> {

    public TrainKnowledgeAdapter() {
        super(R.layout.item_train_knowledge);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionErrorRecord item) {
        helper.setText(R.id.textView,item.getKpName());
    }
}
