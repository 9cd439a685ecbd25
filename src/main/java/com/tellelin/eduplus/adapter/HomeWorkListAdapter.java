/*
 * Lists homework entries in item_home_work_list rows with accuracy, time, name and question count.
 * The type fixed at construction decides whether the accuracy value and textView4 are shown: they
 * are hidden for 0 and shown for 1 and 2.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.HomeWork4List;

public class HomeWorkListAdapter extends BaseQuickAdapter<HomeWork4List, BaseViewHolder> {


    /**
     * Any other value matches no case in convert, so both views keep whatever visibility the
     * layout or a reused row left them.
     */
    private int type = 0;//0 为作业   1为试卷，2质量检测

    public HomeWorkListAdapter(int type) {

        super(R.layout.item_home_work_list);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWork4List item) {

        helper.setText(R.id.m_accuracy,item.getAccuracy());
        helper.setText(R.id.m_createTime,item.getOpTime());
        helper.setText(R.id.m_homeworkName,item.getHomeworkName());
        // If the count were passed as an int, setText would treat it as a string resource id;
        // appending it to "" avoids that.
        helper.setText(R.id.m_nums,item.getQuestionCount()+"");

        // m_accuracy and textView4 always share the same visibility in every case.
        switch (type){
            case 0:
                helper.setGone(R.id.m_accuracy,false);
                helper.setGone(R.id.textView4,false);
                break;
            case 1:
                helper.setGone(R.id.m_accuracy,true);
                helper.setGone(R.id.textView4,true);
                break;
            case 2:
                helper.setGone(R.id.m_accuracy,true);
                helper.setGone(R.id.textView4,true);
                break;
        }

    }
}
