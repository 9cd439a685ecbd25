/*
 * Lists past attempts for a book. Each BookHistory row shows a label built from its record count
 * and the record time, in a layout chosen by the caller that must hold both text views.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookHistory;

public class BookHistoryAdapter extends BaseQuickAdapter<BookHistory, BaseViewHolder> {


    public BookHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookHistory item) {
        // A record count of 3 gives "第3次做题记录".
        helper.setText(R.id.m_tv_subject, "第"+item.getRecordCount()+"次做题记录");
        helper.setText(R.id.m_join_time, item.getRecordTime());
    }
}
