/*
 * Study-report presenter linking view and model, adding no behaviour of its own.
 */
package com.tellelin.eduplus.view.mystudyreprot;

import io.xujiaji.xmvp.presenters.XBasePresenter;

class MyStudyReportPresenter extends XBasePresenter<MyStudyReportContract.View, MyStudyReportModel> implements MyStudyReportContract.Presenter {
}
