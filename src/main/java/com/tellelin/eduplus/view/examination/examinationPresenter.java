/*
 * Presenter for the exam list screen, adding nothing to XBasePresenter's linking of view and
 * model.
 */
package com.tellelin.eduplus.view.examination;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class examinationPresenter extends XBasePresenter<examinationContract.View, examinationModel> implements examinationContract.Presenter{

}
