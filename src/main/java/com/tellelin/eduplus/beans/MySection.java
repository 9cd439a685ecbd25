/*
 * Row item for a sectioned list adapter: one constructor builds a header row from a title string,
 * the other an item row wrapping a BaseDataBean.StageListBean.
 */
package com.tellelin.eduplus.beans;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<BaseDataBean.StageListBean> {
    /**
     * 是否显示section
     *
     * @param isHeader
     * @param header
     */
    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * 否显示item
     *
     * @param gradeListBean
     */
    public MySection(BaseDataBean.StageListBean gradeListBean) {
        super(gradeListBean);
    }

}
