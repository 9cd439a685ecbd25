/*
 * Empty model for the study-status screen, because its presenter sends the request itself.
 */
package com.tellelin.eduplus.view.studyStatus;

public class StudyStatusModel implements StudyStatusContract.Model {
}
