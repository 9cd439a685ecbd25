/*
 * Binds BookBean items to item_book rows, loading the cover through Glide and showing the name,
 * the description and how many people have studied the book. The package-visible isBookshelf flag
 * picks one of two treatments for the trailing views. Store mode shows the price and a purchase
 * mark; shelf mode hides the price and shows reading progress for question books.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookBean;

public class BookAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {
    RequestOptions options;
    /**
     * Nothing in this class changes it, so rows take the store branch unless it is set from
     * outside.
     */
    boolean isBookshelf = false;

    public BookAdapter() {
        super(R.layout.item_book);
        options = new RequestOptions()
                .placeholder(R.drawable.ic_book)
        ;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {
        Glide.with(mContext)
                .load(item.getCoverPath())
                .apply(options)
                .into((ImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.tv_book_name, item.getBookName());
        helper.setText(R.id.tv_book_info, item.getDescribe());
        helper.setText(R.id.tv_book_info2, item.getOrderCount() + "人学过");


        if (isBookshelf == false) {
            //不是在书架里的
            helper.setGone(R.id.tv_book_price, true);
            // A price of exactly 0 reads "免费". Any other price is cast to int, dropping the
            // fraction, so 9.9 would show as "9".
            if (item.getPrice() == 0) {
                helper.setText(R.id.tv_book_price, "免费");
            } else {
                helper.setText(R.id.tv_book_price, (int) item.getPrice() + "");
            }
            helper.setGone(R.id.tv_book_progress, false);

            helper.setGone(R.id.is_buy, true);
            // A null or 0 purchase flag gives empty text while the view stays visible, so the row
            // keeps its space.
            if(item.getIsBuy()==null||item.getIsBuy()==0){
                helper.setText(R.id.is_buy, "");
            }else{
                helper.setText(R.id.is_buy, "已购买");
            }
        } else {
            // Shelf mode hides the price; the purchase mark's visibility is not touched in this
            // branch.
            helper.setGone(R.id.tv_book_price, false);
            if (item.getIsQuestionBook() == 1) {
                helper.setGone(R.id.tv_book_progress, true);
                // readProgress is treated as a fraction and truncated: 0.456 gives 45.6, which
                // shows as "已阅读45%".
                helper.setText(R.id.tv_book_progress, "已阅读" + ((int) (item.getReadProgress() * 100)) + "%");
            }
            if (item.getIsQuestionBook() == 0) {
                helper.setGone(R.id.tv_book_progress, false);
            }
        }


    }


}
