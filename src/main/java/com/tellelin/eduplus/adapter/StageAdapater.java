/*
 * A sectioned list of MySection entries with two layouts: header rows show item.header, and
 * content rows show a stage name from item.t. A stage row is highlighted when its bean is checked,
 * and clicks on it go through the child-click listener.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.MySection;

import java.util.List;

public class StageAdapater extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public StageAdapater(List<MySection> data) {
        // The first layout is used for content rows and the second for header rows.
        super(R.layout.item_stage, R.layout.item_stage_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.tv_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // The background is set in both branches, so a recycled row never keeps the previous row's
        // background.
        if (item.t.isCheck()) {
            helper.setBackgroundRes(R.id.tv_stage, R.drawable.tag_checked_bg);
        } else {
            helper.setBackgroundRes(R.id.tv_stage, R.drawable.tag_normal_bg);
        }
        helper.addOnClickListener(R.id.tv_stage);
        helper.setText(R.id.tv_stage, item.t.getStageName());
    }
}
