/*
 * Shows a list of image paths or URLs, one per item_imageview row. Each is loaded by Glide and
 * fitted to the center of the view, with a default book-info placeholder.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

public class BookInfoImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public BookInfoImageAdapter(){
        super(R.layout.item_imageview);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView=helper.getView(R.id.imageView);

        // Options are rebuilt for every bound row. The return values of placeholder and fitCenter
        // are ignored, so those calls rely on changing this instance in place.
        RequestOptions requestOptions = new RequestOptions();

        requestOptions.placeholder(R.drawable.ic_book_info_default);
        requestOptions.fitCenter();
        Glide.with(mContext)
                .load(item)
                .apply(requestOptions)
                .into(imageView);
    }
}
