/*
 * Adapter for the horizontal breadcrumb path of knowledge points, inflating item_address_home for
 * each row and showing the knowledge point name of its StudyReportOne in the holder's kpname view.
 */
package com.tellelin.eduplus.view.knowledgelist;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.StudyReportRadar;

class KnowledgeAddressListAdapter extends BaseQuickAdapter<StudyReportRadar.StudyReportOne, KnowledgeAddressListViewHolder> {

    public KnowledgeAddressListAdapter() {
        super(R.layout.item_address_home);
    }

    @Override
    protected void convert(KnowledgeAddressListViewHolder helper, StudyReportRadar.StudyReportOne item) {
        helper.kpname.setText(item.getDicKnowledgePoint().getKpName());
    }

    /**
     * Sets the row text straight from the given string rather than from the item's knowledge
     * point.
     */
    protected void convert(KnowledgeAddressListViewHolder helper, StudyReportRadar.StudyReportOne item, String payload) {
        helper.kpname.setText(payload);
    }
}
