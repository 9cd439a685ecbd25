/*
 * Binds subject beans to list rows of one fixed layout, each row showing only the subject's image
 * with its text view hidden.
 */
package com.tellelin.eduplus.adapter;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BaseDataBean;

public class WrongAdapter extends BaseQuickAdapter<BaseDataBean.SubjectListBean, BaseViewHolder> {

    /**
     * The row layout is fixed here, so callers supply only the data.
     */
    public WrongAdapter( ) {
        super( R.layout.item_home_work_subject );
    }


    @SuppressLint("NewApi")
    @Override
    protected void convert(BaseViewHolder helper, BaseDataBean.SubjectListBean item) {
        // getImage_id() must be a valid drawable resource id, or getDrawable throws
        // Resources.NotFoundException.
        helper.setImageDrawable(R.id.imageView, mContext.getResources().getDrawable(item.getImage_id()));
        // Passing false sets the view to GONE, so it takes no space in the row.
        helper.setGone(R.id.textView, false);
    }
}
