/*
 * Model half of the contract; its single method does nothing.
 */
package com.tellelin.eduplus.view.teacherstudyreport;

public class TeacherStudyReportModel implements TeacherStudyReportContract.Model {

    @Override
    public void method() {

    }
}
