/*
 * Binds WrongItem entries to list rows, writing each item's name and order time into two text
 * views of a caller-supplied layout.
 */
package com.tellelin.eduplus.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.WrongItem;

public class WrongListAdapter extends BaseQuickAdapter<WrongItem, BaseViewHolder> {


    /**
     * The layout must contain m_tv_subject and m_join_time, the ids convert writes to.
     */
    public WrongListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, WrongItem item) {
        // Both texts are set on every bind because row views are reused between items.
        helper.setText(R.id.m_tv_subject, item.getName());
        helper.setText(R.id.m_join_time, item.getOrderTime());
    }
}
