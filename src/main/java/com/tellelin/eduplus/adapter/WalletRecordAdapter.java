/*
 * Shows each wallet record's explanation and change time in two text views.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Mywallet;

public class WalletRecordAdapter extends BaseQuickAdapter<Mywallet.RecordListBean,BaseViewHolder> {
    public WalletRecordAdapter() {
        super(R.layout.item_wallet_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, Mywallet.RecordListBean item) {
        helper.setText(R.id.text,item.getExplain());
        helper.setText(R.id.text2,item.getChangeTime());
    }
}
