/*
 * Presenter for the report activity, typed on the view contract and this model; its only method is
 * empty.
 */
package com.tellelin.eduplus.view.teacherstudyreport;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class TeacherStudyReportPresenter extends XBasePresenter<TeacherStudyReportContract.View, TeacherStudyReportModel> implements TeacherStudyReportContract.Presenter {

    @Override
    public void method() {

    }
}
