/*
 * Lists the knowledge points of a test report. Each KonwledgeDetial row shows its name and its
 * rate, in a layout passed by the caller that must hold both text views.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.KonwledgeDetial;

public class DoTestingReportDetialAdapter extends BaseQuickAdapter<KonwledgeDetial, BaseViewHolder> {

    public DoTestingReportDetialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, KonwledgeDetial item) {
        helper.setText(R.id.m_tv_knowledge,item.getKpName());
        helper.setText(R.id.tv_fraction,item.getRate());

    }
}
