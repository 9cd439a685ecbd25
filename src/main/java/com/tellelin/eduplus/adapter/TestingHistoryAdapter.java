/*
 * Binds a testing-history row from TestingHistory, putting its name and creation time into two
 * text views.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.TestingHistory;

public class TestingHistoryAdapter extends BaseQuickAdapter<TestingHistory, BaseViewHolder> {

    /**
     * The caller chooses the layout, which must contain m_tv_subject and m_join_time.
     */
    public TestingHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestingHistory item) {
        //设置科目
        helper.setText(R.id.m_tv_subject, item.getAdName());
        //设置时间
        helper.setText(R.id.m_join_time, item.getCreateTime());
    }
}
