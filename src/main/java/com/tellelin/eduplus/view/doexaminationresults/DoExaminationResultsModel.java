/*
 * Empty model for the results screen; it adds no data access.
 */
package com.tellelin.eduplus.view.doexaminationresults;

public class DoExaminationResultsModel implements DoExaminationResultsContract.Model {
}
