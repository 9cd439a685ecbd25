/*
 * Binds each subject entry of the study-report filter popup to one row: the subject name goes in
 * the title, and the checked entry gets a different title color and a visible icon.
 */
package com.tellelin.eduplus.view.studyreport;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BaseDataBean;

/**
 *
 * @Description:    filterlayout数据
 */
public class PopupAdapter extends BaseQuickAdapter<BaseDataBean.SubjectListBean, BaseViewHolder> {


    public PopupAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, BaseDataBean.SubjectListBean item) {

        // convert runs again for every row on notifyDataSetChanged, so both branches must set both
        // the color and the icon visibility, or recycled rows keep stale styling.
        if (item.isCheck()) {
            holder.setTextColor(R.id.tv_title, 0xff3cb134);
            holder.setVisible(R.id.iv_icon,true);
        } else {
            holder.setVisible(R.id.iv_icon,false);
            holder.setTextColor(R.id.tv_title, 0x8a000000);
        }
        holder.setText(R.id.tv_title, item.getSubjectName());
    }
}
