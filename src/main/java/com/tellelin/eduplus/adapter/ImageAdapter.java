/*
 * Shows a list of image URLs as a strip of at most three images. The root view of each row is the
 * ImageView itself, and Glide loads the URL string into it. NoteAdapter builds one of these for
 * each note's image list.
 */
package com.tellelin.eduplus.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.note_img_recycle_item);
    }

    public ImageAdapter(List<String> data) {
        super(R.layout.note_img_recycle_item, data);
    }

    /**
     * The count is clamped so the view never asks for more than three rows. For example, five URLs
     * give 3 rows and two URLs give 2, while the extra entries stay in the data list unbound.
     */
    @Override
    public int getItemCount() {
        int itemCount=super.getItemCount();
        if (itemCount>3){
            itemCount=3;
        }
        return itemCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // This cast needs note_img_recycle_item to have an ImageView as its root.
        ImageView imageView= (ImageView) helper.itemView;
        Log.d(TAG, "convert: "+item);
        Glide.with(mContext).load(item).into(imageView);
    }
}
