/*
 * Shows knowledge points as checkable rows and gathers the ticked ones in kpIdList, keyed by the
 * point's id as text with its zwcd value. Each bind sets the name, count, id and a percent or
 * placeholder text, styles the row by whether the point has sub-points, and rebuilds the checkbox
 * from kpIdList so reused rows show the right state. Ticking the box, or tapping the name, updates
 * kpIdList through the checkbox listener.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.StudyReportRadar;

public class KnowledgeListAdapter extends BaseQuickAdapter<StudyReportRadar.StudyReportOne, KnowledgeListViewHolder> {

    /** The ticks gathered over every list shown (drill-down and breadcrumb keep them). */
    JSONObject kpIdList = new JSONObject();

    public KnowledgeListAdapter() {
        super(R.layout.item_home_teacher);
    }

    @Override
    public void onBindViewHolder(KnowledgeListViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after super, which calls convert, so the tag holds the adapter position the row now
        // shows.
        holder.checkbox.setTag(position);
    }

    @Override
    protected void convert(final KnowledgeListViewHolder helper, final StudyReportRadar.StudyReportOne item) {
        helper.kpname.setText(item.getDicKnowledgePoint().getKpName());
        // The listener of this row's previous item is dropped first, so ticking the reused box for
        // this item's pick does not change that item's.
        helper.checkbox.setOnCheckedChangeListener(null);
        // Ids are stored as strings, so a point with id 42 is looked up under the key "42".
        helper.checkbox.setChecked(kpIdList.containsKey("" + item.getDicKnowledgePoint().getKpId()));
        if (!StringUtils.isEmpty(item.getNumber())) {
            helper.count.setText(item.getNumber());
        } else {
            helper.count.setText("");
        }
        helper.kpId.setText("" + item.getDicKnowledgePoint().getKpId());
        // Matches only the text of Double zero, "0.0": a point with sub-points then shows the
        // placeholder, a leaf shows "0.0%" if its count is non-zero and the placeholder if not,
        // and any other value, such as 12.5, shows as "12.5%".
        if (item.getZwcd().toString().equals("0.0")) {
            if (item.getKpSonList() != null && item.getKpSonList().size() > 0) {
                helper.zwcd.setText("未练习");
            } else {
                if (item.count.doubleValue() != 0) {
                    helper.zwcd.setText("0.0%");
                } else {
                    helper.zwcd.setText("未练习");
                }
            }
        } else {
            helper.zwcd.setText( item.getZwcd().toString() + "%");
        }
        // Points with sub-points get the view_shape background and white text in all three cells;
        // leaves get view_shape1 and grey text.
        if (item.getKpSonList() != null && item.getKpSonList().size() > 0) {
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

        // Copied into finals for the listener below, which stores this item's id and zwcd.
        final KnowledgePoint knowledgePoint = item.getDicKnowledgePoint();
        final Double zwcd = item.getZwcd();

        helper.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unticking removes the key and ticking puts it back with zwcd, overwriting any
                // earlier entry for the same id.
                if (kpIdList.size() > 0 && !isChecked){
                    kpIdList.remove(""+knowledgePoint.getKpId());
                }else if (isChecked){
                    kpIdList.put(""+knowledgePoint.getKpId(),zwcd);
                }
            }
        });

        helper.kpname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the box fires the listener above, so a tap on the name changes kpIdList
                // the same way a direct tick does.
                if (helper.checkbox.isChecked()){
                    helper.checkbox.setChecked(false);
                }else {
                    helper.checkbox.setChecked(true);
                }
            }
        });


    }
}
