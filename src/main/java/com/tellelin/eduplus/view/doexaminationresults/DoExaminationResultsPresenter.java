/*
 * Presenter tying the results View contract to DoExaminationResultsModel, with no behaviour of its
 * own.
 */
package com.tellelin.eduplus.view.doexaminationresults;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class DoExaminationResultsPresenter extends XBasePresenter<DoExaminationResultsContract.View, DoExaminationResultsModel> implements DoExaminationResultsContract.Presenter {
}
