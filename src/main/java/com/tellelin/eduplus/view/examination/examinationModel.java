/*
 * Model for the exam list screen; it holds no state and has no methods.
 */
package com.tellelin.eduplus.view.examination;

public class examinationModel implements examinationContract.Model{
}
