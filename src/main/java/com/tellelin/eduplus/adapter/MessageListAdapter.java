/*
 * Fills a message row from a ClassInformationsBean: a title line, content, creation time, a red
 * unread dot and an envelope icon. System-created messages show only their title, while others put
 * the colored creator name in front. The drawable field is just a slot that each convert call
 * overwrites before using it.
 */
package com.tellelin.eduplus.adapter;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.MessageList;

public class MessageListAdapter extends BaseQuickAdapter<MessageList.ClassInformationsBean, BaseViewHolder> {

    /**
     * Written and read within a single convert call. It carries no state from one row to the next.
     */
    Drawable drawable;

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageList.ClassInformationsBean item) {
        //设置科目
        if ("系统".equals(item.getCreateTypeName())) {
            helper.setText(R.id.m_tv_subject, item.getTitle());
        } else {
            // Html.fromHtml renders the font tag, so the creator name shows in the given color,
            // followed by a full-width colon and the title.
            helper.setText(R.id.m_tv_subject, Html.fromHtml("  <font color='#8CD2C8'>" + item.getCreateName() + "</font>：" + item.getTitle()));
        }

        //设置内容
        helper.setText(R.id.m_content, item.getContent());
        //设置时间
        helper.setText(R.id.m_join_time, item.getCreateTime());
        //设置是否显示红点
        if ("2".equals(item.getType())) {
            // Only type "2" shows the red dot and the wrapped icon. Any other value, including
            // null, takes the else branch, because equals is called on the literal.
            helper.setVisible(R.id.img_messagered, true);
            //设置显示图片，已读显示没被包装过的，没读显示包装过的
            drawable = mContext.getResources().getDrawable(R.drawable.ic_messagepac);
        } else {
            helper.setVisible(R.id.img_messagered, false);
            drawable = mContext.getResources().getDrawable(R.drawable.ic_messagepacread);
        }
        helper.setImageDrawable(R.id.img_package,drawable);
    }
}
