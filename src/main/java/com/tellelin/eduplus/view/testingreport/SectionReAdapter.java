/*
 * Renders a sectioned list of report questions. Header rows show the section title, and each
 * question row shows its number beside a status icon chosen from the bean's isCheck and isRight
 * strings.
 */
package com.tellelin.eduplus.view.testingreport;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.QuestionListBean;
import com.tellelin.eduplus.beans.QuestionListSection;

import java.util.List;

public class SectionReAdapter extends BaseSectionQuickAdapter<QuestionListSection, BaseViewHolder> {
    /**
     * @param layoutResId      The layout resource id of each item.
     * @param sectionHeadResId The section head layout id for each item
     * @param data             The initial section data
     */
    public SectionReAdapter(int layoutResId, int sectionHeadResId, List data) {
        // The raw List goes straight to BaseSectionQuickAdapter, so its items must be
        // QuestionListSection, since convert and convertHead read that type.
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, QuestionListSection item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder holder, QuestionListSection item) {
        // Icon choice: an isCheck of null or "-1" gives gray, and "0" gives blue. Any other
        // isCheck value defers to isRight. For example, isCheck "1" with isRight "1" gives green,
        // with "2" gives red, and with "3" falls through to the blue default.
        QuestionListBean questionListBean = item.t;
        if (questionListBean.getIsCheck() == null
                || "-1".equals(questionListBean.getIsCheck())) {//未做
            holder.setImageResource(R.id.iv,R.mipmap.ic_report_gray);
        } else if ("0".equals(questionListBean.getIsCheck())) {

            holder.setImageResource(R.id.iv,R.mipmap.ic_report_blue);
        } else {
            if (questionListBean.getIsRight() == null
                    || "0".equals(questionListBean.getIsRight())
                    || "2".equals(questionListBean.getIsRight())) {//0错误 2未对比
                holder.setImageResource(R.id.iv,R.mipmap.ic_report_red);
            } else if ("1".equals(questionListBean.getIsRight())) {//1对
                holder.setImageResource(R.id.iv,R.mipmap.ic_report_green);
            }else{
                holder.setImageResource(R.id.iv,R.mipmap.ic_report_blue);
            }
        }
        holder.setText(R.id.tv, questionListBean.getNumber());

    }
}
