/*
 * Binds one HomeWork4subject per row of item_home_work_subject, showing its homework count and a
 * subject icon. The icon is picked by searching the subject name for one of nine subject keywords.
 * The framework calls convert each time a row is bound or rebound, so all per-row state is set
 * there.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HomeWork4subject;

public class HomeWorkSubjectAdapter extends BaseQuickAdapter<HomeWork4subject,BaseViewHolder>{
    public HomeWorkSubjectAdapter() {
        super(R.layout.item_home_work_subject);
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeWork4subject item) {
        // Prefixing "" turns the count into a String, so setText takes the CharSequence overload
        // instead of treating the int as a string resource id.
        helper.setText(R.id.textView,""+item.getHomeworkCount());
        String subjectName = item.getSubjectName();
        // Keywords are tested in this order and the first one contained wins, so a name holding
        // two keywords gets the earlier icon. When no keyword matches, setImageResource is not
        // called for this row at all.
        if(subjectName.contains("语文")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_yuwen);
        }else if(subjectName.contains("数学")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_shuxue);
        }else if(subjectName.contains("英语")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_english);
        }else if(subjectName.contains("物理")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_wuli);
        }else if(subjectName.contains("化学")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_huaxue);
        }else if(subjectName.contains("生物")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_shengwu);
        }else if(subjectName.contains("历史")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_lishi);
        }else if(subjectName.contains("地理")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_dili);
        }else if(subjectName.contains("政治")){
            helper.setImageResource(R.id.imageView,R.drawable.ic_home_work_subject_zhengzhi);
        }

    }
}
