/*
 * Empty model for the study-report screen; it adds nothing beyond the contract.
 */
package com.tellelin.eduplus.view.mystudyreprot;

class MyStudyReportModel implements MyStudyReportContract.Model {
}
