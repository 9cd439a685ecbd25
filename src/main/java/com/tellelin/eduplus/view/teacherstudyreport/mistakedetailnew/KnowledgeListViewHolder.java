/*
 * Holds the views of one knowledge-point row for KnowledgeListAdapter, found once by id when the
 * row is built, with a getter and setter for each.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

public class KnowledgeListViewHolder extends BaseViewHolder {

    TextView kpId;
    TextView kpname;
    TextView zwcd;
    TextView count;
    /**
     * The adapter resets this box's listener and checked state on every bind, and its tag holds
     * the row position.
     */
    CheckBox checkbox;

    public CheckBox getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(CheckBox checkbox) {
        this.checkbox = checkbox;
    }

    public TextView getKpId() {
        return kpId;
    }

    public void setKpId(TextView kpId) {
        this.kpId = kpId;
    }

    public TextView getKpname() {
        return kpname;
    }

    public void setKpname(TextView kpname) {
        this.kpname = kpname;
    }

    public TextView getZwcd() {
        return zwcd;
    }

    public void setZwcd(TextView zwcd) {
        this.zwcd = zwcd;
    }

    public TextView getCount() {
        return count;
    }

    public void setCount(TextView count) {
        this.count = count;
    }

    /**
     * id_num1, id_num2 and id_num3 hold the name, count and zwcd text; the adapter also recolours
     * these cells by the same ids.
     */
    public KnowledgeListViewHolder(View itemView) {
        super(itemView);
        kpId = itemView.findViewById(R.id.kpId);
        checkbox = itemView.findViewById(R.id.checkbox);
        kpname = itemView.findViewById(R.id.id_num1);
        count = itemView.findViewById(R.id.id_num2);
        zwcd = itemView.findViewById(R.id.id_num3);
    }
}
