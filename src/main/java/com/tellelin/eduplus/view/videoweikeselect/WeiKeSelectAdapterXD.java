/*
 * Renders each WeikeVideoListBean as a tag showing the item's name, with a background that marks
 * whether the item is checked.
 */
package com.tellelin.eduplus.view.videoweikeselect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.WeiKeSelect;

public class WeiKeSelectAdapterXD extends BaseQuickAdapter<WeiKeSelect.WeikeVideoListBean, BaseViewHolder> {

    public WeiKeSelectAdapterXD(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeiKeSelect.WeikeVideoListBean item) {
        // Both branches set the background, because a recycled holder would otherwise keep the
        // drawable of the item it showed before.
        if (item.isCheck()) {
            helper.setBackgroundRes(R.id.tv_stage, R.drawable.tag_checked_bg);
        } else {
            helper.setBackgroundRes(R.id.tv_stage, R.drawable.tag_normal_bg);
        }
        helper.setText(R.id.tv_stage, item.getName());
    }
}
