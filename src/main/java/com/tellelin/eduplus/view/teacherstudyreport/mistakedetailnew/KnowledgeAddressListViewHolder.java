/*
 * Holds the name cell, looked up by id id_num1, for rows of KnowledgeAddressListAdapter.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

class KnowledgeAddressListViewHolder extends BaseViewHolder {

    TextView kpname;

    public KnowledgeAddressListViewHolder(View itemView) {
        super(itemView);
        kpname = itemView.findViewById(R.id.id_num1);
    }
}
