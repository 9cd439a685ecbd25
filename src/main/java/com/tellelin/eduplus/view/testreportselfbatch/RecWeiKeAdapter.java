/*
 * Binds video recommendation items into list rows, showing only a fixed label followed by the
 * item's video id; clicks and fetching the playable address are handled by the hosting activity.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;

public class RecWeiKeAdapter extends BaseQuickAdapter<RecWeiKeAndBook.VideoRecommendListBean, BaseViewHolder> {

    public RecWeiKeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecWeiKeAndBook.VideoRecommendListBean item) {
        helper.setText(R.id.tv_stage, "精品微课："+ String.valueOf(item.getVideoId()));
    }
}
