/*
 * Binds BookShelfBean items to item_bookshelf rows. Each row gets a Glide-loaded cover, the name,
 * the description and an "N人学过" learner count. A reading-progress line is visible only when the
 * isQuestionBook value is 0.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookShelfBean;

public class BookshelfAdapter extends BaseQuickAdapter<BookShelfBean, BaseViewHolder> {
    RequestOptions options;

    public BookshelfAdapter() {
        super(R.layout.item_bookshelf);
        options = new RequestOptions()
                .placeholder(R.drawable.ic_book)
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookShelfBean item) {
        Glide.with(mContext)
                .load(item.getCoverPath())
                .apply(options)
                .into((ImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.tv_book_name, item.getBookName());
        helper.setText(R.id.tv_book_info, item.getDescribe());
        helper.setText(R.id.tv_book_info2, item.getOrderCount() + "人学过");


        // Progress is a fraction truncated to a whole percent, so 0.999 becomes "已阅读99%".
        helper.setText(R.id.tv_book_progress, "已阅读" + ((int) (item.getReadProgress() * 100)) + "%");
        // setGone's second argument means visible, so this shows the progress when
        // getIsQuestionBook() is 0 and hides it for any other value.
        helper.setGone(R.id.tv_book_progress, (item.getIsQuestionBook() == 0));
    }


}
