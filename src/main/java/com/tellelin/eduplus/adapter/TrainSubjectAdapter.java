/*
 * Binds each subject of BaseDataBean to item_train_subject by choosing an icon from keywords in
 * the subject name. Setting the image on every bind keeps recycled rows correct.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BaseDataBean;

public class TrainSubjectAdapter extends BaseQuickAdapter<BaseDataBean.SubjectListBean,BaseViewHolder> {

    public TrainSubjectAdapter() {
        super(R.layout.item_train_subject);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseDataBean.SubjectListBean item) {
        String subjectName = item.getSubjectName();
        // This default is used when no keyword matches, so every row gets an icon.
        int iconRes=R.drawable.ic_train_shengwu;
        // The first keyword contained wins, in this order. For example, a name holding two
        // keywords takes the icon of the earlier test.
        if(subjectName.contains("语文")){
            iconRes=R.drawable.ic_train_yuwen;
        }else if(subjectName.contains("数学")){
            iconRes=R.drawable.ic_train_shuxue;
        }else if(subjectName.contains("英语")){
            iconRes=R.drawable.ic_train_english;
        }else if(subjectName.contains("历史")){
            iconRes=R.drawable.ic_train_lishi;
        }else if(subjectName.contains("地理")){
            iconRes=R.drawable.ic_train_dili;
        }else if(subjectName.contains("政治")){
            iconRes=R.drawable.ic_train_zhengzhi;
        }else if(subjectName.contains("物理")){
            iconRes=R.drawable.ic_train_wuli;
        }else if(subjectName.contains("化学")){
            iconRes=R.drawable.ic_train_huaxue;
        }else if(subjectName.contains("生物")){
            iconRes=R.drawable.ic_train_shengwu;
        }
        // The drawable is resolved through the adapter's context and set directly.
        helper.setImageDrawable(R.id.imageView, mContext.getResources().getDrawable(iconRes));


    }
}
