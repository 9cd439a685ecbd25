/*
 * Binds shopping-cart rows from BookBean items: cover image, name, sample chapter, version, price
 * and a checkbox. The checkbox reflects the bean's check flag. Delete-button clicks go out through
 * the base adapter's child-click mechanism. The two nested interfaces declare callbacks that hosts
 * implement.
 */
package com.tellelin.eduplus.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookBean;

public class ShopCarAdapter extends BaseQuickAdapter<BookBean, BaseViewHolder> {

    /**
     * Supplied by the caller at construction. It is stored here but not used in convert.
     */
    private CheckInterface checkInterface;
    private RequestOptions options;


    public ShopCarAdapter(CheckInterface checkInterface) {
        super(R.layout.item_shop_car_listt);
        // A single options object is built once and applied to every cover load. It shows the book
        // drawable while a cover is loading.
        options = new RequestOptions()
                .placeholder(R.drawable.ic_book);
        this.checkInterface = checkInterface;
    }

    @Override
    protected void convert(BaseViewHolder helper, BookBean item) {

        Glide.with(mContext).load(item.getCoverPath()).apply(options).into((ImageView) helper.getView(R.id.imageView));
        helper.setText(R.id.tv_book_name, item.getBookName());
        helper.setText(R.id.tv_book_info, item.getSampleChapter());
        helper.setText(R.id.tv_book_info2, item.getBookVersion());
        // The price is appended to "" so it is passed as text rather than as a string resource id.
        helper.setText(R.id.tv_book_price, item.getPrice() + "");
        // The checkbox is set from the bean on every bind, so a recycled row shows the state of
        // the bean it now holds.
        helper.setChecked(R.id.ck_chose, item.isCheck());
        helper.addOnClickListener( R.id.btn_delete);
    }

    /**
     * Callback for checkbox state changes, keyed by row position.
     */
    public interface CheckInterface {
        void checkedChangeds(int position, boolean isChecked);
    }


    /**
     * Callbacks for quantity changes and deletion, keyed by position and, for deletion, an id
     * string.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView, boolean isChecked);

        void doDecrease(int position, View showCountView, boolean isChecked);

        void childDelete(int position, String id);
    }
}
