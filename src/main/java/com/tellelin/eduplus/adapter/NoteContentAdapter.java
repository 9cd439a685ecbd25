/*
 * Shows a note's images, each with a delete button. The button is visible only while the adapter
 * is in edit mode. setEdit flips the mode and rebinds every row so the buttons appear or disappear
 * together.
 */
package com.tellelin.eduplus.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

public class NoteContentAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    boolean isEdit=false;

    public NoteContentAdapter() {
        super(R.layout.item_show_note_img);
    }

    /**
     * notifyDataSetChanged makes convert run again for all visible rows, so they pick up the new
     * isEdit value.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView imageView = (ImageView) helper.getView(R.id.image_view);
        Glide.with(imageView).load(item).into(imageView);
        // The click listener is registered in both modes. Only the button's visibility changes
        // with isEdit.
        helper.addOnClickListener(R.id.note_img_delete);
        if(isEdit){
            helper.setVisible(R.id.note_img_delete,true);
        }else{
            helper.setVisible(R.id.note_img_delete,false);
        }
    }
}
