/*
 * Binds book recommendation items into list rows. Each item's name goes into the text view, and
 * Glide loads its cover image into the image view, showing a fixed book drawable until the image
 * arrives.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;

public class RecBookAdapter extends BaseQuickAdapter<RecWeiKeAndBook.BookRecommendListBean, BaseViewHolder> {

    public RecBookAdapter(int layoutResId) {
        super(layoutResId);
    }

    // 预加载的图片显示选项
    RequestOptions options = new RequestOptions()
            .placeholder(R.drawable.ic_book);

    @Override
    protected void convert(BaseViewHolder helper, RecWeiKeAndBook.BookRecommendListBean item) {
        helper.setText(R.id.tv_stage, item.getBookName());
        Glide.with(mContext).load(item.getCoverPath()).apply(options).into((ImageView) helper.getView(R.id.imageView));
    }
}
