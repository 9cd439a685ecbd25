/*
 * Fills one list row per knowledge-point record: its name, its count with a suffix, and its zwcd
 * value as a percentage or a text label. Each row is also styled by whether the point has child
 * points. Every bind sets all three texts and all colours in both branches, so a recycled row
 * never keeps another item's content.
 */
package com.tellelin.eduplus.view.knowledgelist;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.StudyReportRadar;

public class KnowledgeListAdapter extends BaseQuickAdapter<StudyReportRadar.StudyReportOne, KnowledgeListViewHolder> {

    public KnowledgeListAdapter() {
        // Rows inflate item_home, which must contain id_num and id_num1 to id_num3, the ids used
        // here and by the holder.
        super(R.layout.item_home);


    }

    @Override
    protected void convert(KnowledgeListViewHolder helper, StudyReportRadar.StudyReportOne item) {

        helper.getKpname().setText(item.getDicKnowledgePoint().getKpName());
        // Zero is detected by the value's text form: a count of 0.0 leaves the cell empty, while
        // 3.0 shows 3.0 followed by the suffix.
        if (item.getCount().toString().equals("0.0")) {
            helper.getCount().setText("");
        } else {
            helper.getCount().setText(item.getCount().toString() + "次");
        }

        if (item.getZwcd().toString().equals("0.0")) {
            // A zero zwcd shows 0.0% only for a leaf point whose count is nonzero. A point with
            // children, or a leaf with zero count, shows the label instead.
            if (null != item.getKpSonList() && item.getKpSonList().size() > 0) {
                helper.getZwcd().setText("未练习");
            } else if (item.count != 0.0) {
                helper.getZwcd().setText("0.0%");
            } else {
                helper.getZwcd().setText("未练习");
            }

        } else {
            helper.getZwcd().setText(item.getZwcd().toString() + "%");
        }

        if (null != item.getKpSonList() && item.getKpSonList().size() > 0) {
            helper.setBackgroundRes(R.id.id_num, R.drawable.view_shape);
            helper.setTextColor(R.id.id_num1, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.id_num2, Color.parseColor("#ffffff"));
            helper.setTextColor(R.id.id_num3, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundRes(R.id.id_num, R.drawable.view_shape1);
            helper.setTextColor(R.id.id_num1, Color.parseColor("#b0b0b0"));
            helper.setTextColor(R.id.id_num2, Color.parseColor("#b0b0b0"));
            helper.setTextColor(R.id.id_num3, Color.parseColor("#b0b0b0"));
        }


    }
}
