/*
 * Renders each recharge option as a row whose colors show whether it is selected, with its cash
 * and integral values shown as text.
 */
package com.tellelin.eduplus.view.mywallet;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.RechargeAmount;

public class RechargeAmountAdapter extends BaseQuickAdapter<RechargeAmount, BaseViewHolder> {
    public RechargeAmountAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeAmount item) {
        // Both branches set every styled view because rows are recycled: without the unselected
        // branch, a reused row would keep the selected look. Selected rows get the accent
        // background with white text and the white icon. Other rows get a white background, accent
        // text and the green icon.
        if (item.isIsselect()) {
            helper.setBackgroundColor(R.id.lin_wadou, Color.parseColor("#8BD1C8"));
            helper.setTextColor(R.id.tv_fuhao, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_stage_rmb, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_stage_wadou, Color.parseColor("#FFFFFF"));
            helper.setTextColor(R.id.tv_wadou, Color.parseColor("#FFFFFF"));
            helper.setImageResource(R.id.iv_wadou,R.drawable.ic_wadou_white);
        } else {
            helper.setBackgroundColor(R.id.lin_wadou, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.tv_fuhao, Color.parseColor("#8BD1C8"));
            helper.setTextColor(R.id.tv_stage_rmb, Color.parseColor("#8BD1C8"));
            helper.setTextColor(R.id.tv_stage_wadou, Color.parseColor("#8BD1C8"));
            helper.setTextColor(R.id.tv_wadou, Color.parseColor("#8BD1C8"));
            helper.setImageResource(R.id.iv_wadou,R.drawable.ic_wadou_green);
        }

        // Text is set on every bind, whatever the selection state.
        helper.setText(R.id.tv_stage_rmb,item.getCash());
        helper.setText(R.id.tv_stage_wadou,item.getIntegral());


    }
}
