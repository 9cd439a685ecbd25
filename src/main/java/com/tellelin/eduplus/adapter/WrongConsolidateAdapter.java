/*
 * Binds question error records to list rows, writing each record's stem, getKpName value and join
 * time into three text views of a layout chosen by the caller.
 */
package com.tellelin.eduplus.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.QuestionErrorRecord;

public class WrongConsolidateAdapter extends BaseQuickAdapter<QuestionErrorRecord, BaseViewHolder> {


    /**
     * The given layout must contain the ids m_tv_subject, m_kownledge and m_join_time that convert
     * writes to.
     */
    public WrongConsolidateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, QuestionErrorRecord item) {
        // Row views are recycled, so all three texts are set on every bind to overwrite the values
        // left by an earlier record.
        helper.setText(R.id.m_tv_subject, item.getStem());
        helper.setText(R.id.m_kownledge, item.getKpName());
        helper.setText(R.id.m_join_time, item.getJoinTime());
    }
}
