/*
 * Binds each BookExamBean to an item_book_exam_chapter_list row by putting its source path into
 * the subject text view.
 */
package com.tellelin.eduplus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.beans.BookExamBean;

public class BookExamAdapter extends BaseQuickAdapter<BookExamBean, BaseViewHolder> {


    public BookExamAdapter() {
        super(R.layout.item_book_exam_chapter_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookExamBean item) {
        helper.setText(R.id.m_tv_subject, item.getSourcePath());
    }
}
