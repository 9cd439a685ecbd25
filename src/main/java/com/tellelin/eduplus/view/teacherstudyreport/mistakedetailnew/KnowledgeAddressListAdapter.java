/*
 * Shows a list of StudyReportOne items, writing each item's knowledge point name into its row's
 * name cell; rows use the item_address_home layout and KnowledgeAddressListViewHolder.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.StudyReportRadar;

class KnowledgeAddressListAdapter extends BaseQuickAdapter<StudyReportRadar.StudyReportOne, KnowledgeAddressListViewHolder> {

    public KnowledgeAddressListAdapter() {
        super(R.layout.item_address_home);
    }

    @Override
    protected void convert(KnowledgeAddressListViewHolder helper,  StudyReportRadar.StudyReportOne item) {
        helper.kpname.setText(item.getDicKnowledgePoint().getKpName());
    }

    /**
     * Writes the given text in place of the point name; the item argument is ignored.
     */
    protected void convert(KnowledgeAddressListViewHolder helper,  StudyReportRadar.StudyReportOne item, String payloads) {
        helper.kpname.setText(payloads);
    }
}
