/*
 * Empty model role; the presenter sends its requests itself.
 */
package com.tellelin.eduplus.view.studyreport;

public class StudyReportModel implements StudyReportContract.Model {

}
