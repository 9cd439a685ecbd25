/*
 * Lists the event kinds that an EventMessage can carry. Receivers pick one case by comparing
 * against these constants.
 */
package com.tellelin.eduplus.beans;

public enum EventMessageType {
    /**
     * The constants are written in mixed case and must be referenced exactly as spelled. The
     * trailing comma after the last constant is legal Java and adds no constant.
     */
    SUBJECT_CHANGE_TESTING_HISTORY, SUBJECT_CHANGE_Train_HISTORY, SUBJECT_CHANGE_FRAGMENTMAIN, SUBJECT_CHANGE_FRAGMENTMAIN1,
    SUBJECT_CHANGE_HOMEWORKLIST, SUBJECT_CHANGE_BOOKLIST, SUBJECT_CHANGE_HomeWorkManager, SUBJECT_CHANGE_StudyActivity,
    SUBJECT_CHANGE_TeacherReportDetailActivity, SUBJECT_CHANGE_TeacherStudyReportActivity, SUBJECT_CHANGE_TestAssemblyActivity,
    SUBJECT_CHANGE_TestingActivity, SUBJECT_CHANGE_BookshelfActivity, SUBJECT_CHANGE_MistakeDetail,
    SUBJECT_CHANGE_MonthAccuracyActivity, SUBJECT_CHANGE_TeacherMonthRankActivity, BUY_CHANGE_BookListFragment,
    MainFragmentFreeToBookShelf, MainMessageNum,
}
