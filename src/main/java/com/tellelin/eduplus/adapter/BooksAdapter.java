/*
 * Binds recommended books to item_main_recycler_view_recommend rows, showing the cover through
 * Glide, the title, the sample chapter text and the book version.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookBean;

public class BooksAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    /**
     * Rebuilt on every convert call rather than once in the constructor, so it only ever holds the
     * last row's options.
     */
    RequestOptions options ;
    public BooksAdapter() {
        super(R.layout.item_main_recycler_view_recommend);

    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcherrr)
        ;
        Glide.with(mContext)
                .load(item.getCoverPath())
                .apply(options)
                .into((ImageView) helper.getView(R.id.imageView));

        helper.setText(R.id.tv_title, item.getBookName());
        // The describe view receives the sample chapter, and the prompt view receives the book
        // version.
        helper.setText(R.id.tv_describe, item.getSampleChapter());
        helper.setText(R.id.tv_prompt, item.getBookVersion());

    }
}
