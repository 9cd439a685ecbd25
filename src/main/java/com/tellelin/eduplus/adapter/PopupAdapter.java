/*
 * Lists KnowledgePoint items in a popup, showing either the knowledge point name or the subject
 * name, as chosen by the type given at construction. Checked items get colored text and a visible
 * icon, and unchecked ones get dimmer text and no icon.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.KnowledgePoint;

public class PopupAdapter extends BaseQuickAdapter<KnowledgePoint,BaseViewHolder> {

    /**
     * Type values accepted by the constructor. They decide which field of KnowledgePoint becomes
     * the title.
     */
    public static final int KNOWLEDGE_POINT=1;
    public static final int SUBJECT=2;

    int type;

    public PopupAdapter(int type) {
        super(R.layout.study_report_popup_recycler_item);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, KnowledgePoint knowledgePoint) {
        if(knowledgePoint.isCheck()){
            // These are ARGB colors: 0xFF3CB134 is fully opaque, and 0x8A000000 is black at
            // partial alpha.
            helper.setTextColor(R.id.tv_title,0xFF3CB134);
            helper.setVisible(R.id.iv_icon,true);
        }else{
            helper.setTextColor(R.id.tv_title,0x8A000000);
            helper.setVisible(R.id.iv_icon,false);
        }

        // A type other than these two constants sets no title text for the row.
        switch (type){
            case KNOWLEDGE_POINT:
                helper.setText(R.id.tv_title,knowledgePoint.getKpName());
                break;
            case SUBJECT:
                helper.setText(R.id.tv_title,knowledgePoint.getSubjectName());
                break;
        }

    }
}
