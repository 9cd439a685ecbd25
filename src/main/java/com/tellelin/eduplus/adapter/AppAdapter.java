/*
 * Binds each ApkModel to an item_app row, showing its name and loading its icon path through
 * Glide. A launcher placeholder is shown until the image arrives.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.ApkModel;

public class AppAdapter extends BaseQuickAdapter<ApkModel, BaseViewHolder> {

    /**
     * Built once in the constructor and reused by every row.
     */
    RequestOptions options;
    public AppAdapter() {
        super(R.layout.item_app);
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcherrr)
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApkModel item) {
        Glide.with(mContext)
                .load(item.getIconPath())
                .apply(options)
                .into((ImageView) helper.getView(R.id.icon));
        helper.setText(R.id.text,item.getAppName());
    }
}
