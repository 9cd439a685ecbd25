/*
 * Row holder for the breadcrumb list that looks up the name TextView (id_num1) once at
 * construction, so each bind reuses the kpname field.
 */
package com.tellelin.eduplus.view.knowledgelist;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;

class KnowledgeAddressListViewHolder extends BaseViewHolder {

    TextView kpname;


    public KnowledgeAddressListViewHolder(View view) {
        super(view);
        kpname = view.findViewById(R.id.id_num1);
    }
}
