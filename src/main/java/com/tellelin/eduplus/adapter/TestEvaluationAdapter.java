/*
 * Binds Evaluation rows with a name, subject, question count and a teacher/time line. The wording
 * of the time line depends on the type given to the constructor.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.Evaluation;

//考试评价列表适配器
public class TestEvaluationAdapter extends BaseQuickAdapter<Evaluation, BaseViewHolder> {

    /**
     * Chooses the time line: 0 uses the creation time, 1 the submit time and 2 the check time. Any
     * other value leaves m_createTime untouched.
     */
    private int type;

    public TestEvaluationAdapter(int type) {
        super(R.layout.test_evaluation_list_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Evaluation item) {
        //设置时间和教师的item
        if (type == 0) {
            //未完成
            helper.setText(R.id.m_createTime, item.getTName() + " " + item.getCreateTime() + "发布");

        } else if (type == 1) {
            //已完成
            helper.setText(R.id.m_createTime, item.getTName() + " " + item.getSubmitTime() + "提交");

        } else if (type == 2) {
            //已点评
            helper.setText(R.id.m_createTime, item.getTName() + "\t 于 \t " + item.getCheckTime() + "批改");
        }

        //设置名称
        helper.setText(R.id.m_test_evaluation_name, item.getPeName());
        //设置科目
        helper.setText(R.id.tv_subject, item.getSubjectName());
        //设置数量
        helper.setText(R.id.m_nums, "" + item.getQuestionCount());

    }
}
