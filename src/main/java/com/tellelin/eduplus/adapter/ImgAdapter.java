/*
 * Shows local image files as 50dp thumbnails in cards. The card at the public checkposition is
 * highlighted and every other card is grey. The host sets checkposition and the next bind of each
 * row applies the matching color.
 */
package com.tellelin.eduplus.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

import java.io.File;

public class ImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * -1 matches no layout position, because positions start at 0, so no card is highlighted until
     * the host sets a real index.
     */
    public  int checkposition=-1;
    public ImgAdapter() {
        super(R.layout.item_test_question_img);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.m_img);
        // The item is a file path rather than a URL. override makes Glide decode the image to 50dp
        // converted to pixels for the current screen density.
        Glide.with(imageView).load(new File(item)).apply(new RequestOptions().override(ConvertUtils.dp2px(50))).into(imageView);
        // Only rows bound after checkposition changes pick up the new color, because the
        // comparison runs inside convert.
        if(helper.getLayoutPosition()==checkposition){
            helper.setBackgroundColor(R.id.card, Color.parseColor("#6B8E23"));
        }else{
            helper.setBackgroundColor(R.id.card, Color.parseColor("#cccccc"));
        }
    }
}
