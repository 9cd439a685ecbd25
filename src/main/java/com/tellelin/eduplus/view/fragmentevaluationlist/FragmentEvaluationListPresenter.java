/*
 * Turns the fragment's page request into a model call and routes the answer back to the view,
 * carrying isRefresh through the callback unchanged. Replies with HTTP code 200 are passed to
 * RequestSuccessListenerImpl, whose hooks split into success and failure; network errors go
 * straight to the failure path.
 */
package com.tellelin.eduplus.view.fragmentevaluationlist;

import com.blankj.utilcode.util.LogUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.Evaluation;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class FragmentEvaluationListPresenter extends XBasePresenter<FragmentEvaluationListContract.View, FragmentEvaluationListModel>
        implements FragmentEvaluationListContract.Presenter {

    @Override
    public void getExaminationList(int status, long subject, int page, int offset, boolean isRefresh) {
        model.getExaminationList(status, subject, page, offset, new JsonCallback<EduResponse<List<Evaluation>>>() {
            @Override
            public void onStart(Request<EduResponse<List<Evaluation>>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<EduResponse<List<Evaluation>>> response) {
                super.onSuccess(response);
                // Any other HTTP code is only logged, and the view is told nothing.
                if (response.code() == 200) {
                    // The view is only called while viewIsExist() is true, so a reply arriving
                    // after the view is gone is dropped.
                    if (viewIsExist()) {
                        new RequestSuccessListenerImpl<List<Evaluation>>(response.body()) {
                            @Override
                            protected void onSuccess(String msg, List<Evaluation> data) {
                                view.getExaminationListSuccess(data, isRefresh);
                            }

                            // The no-data hook also reports success, so the fragment treats an
                            // empty page as the end of the list rather than as an error.
                            @Override
                            protected void onNoData_4(String errMsg, List<Evaluation> data) {
                                view.getExaminationListSuccess(data, isRefresh);
                            }

                            @Override
                            protected void onFail_0(String errMsg, List<Evaluation> data) {
                                view.getExaminationListFail(errMsg, isRefresh);
                            }

                            // Both error hooks pass the server's message to the failure path,
                            // where the fragment shows it and undoes a load-more page step.
                            @Override
                            protected void onBackgroundProgramError_2(String errMsg, List<Evaluation> data) {
                                view.getExaminationListFail(errMsg, isRefresh);
                            }
                        };
                    }
                } else {
                    LogUtils.d(response);
                }
            }

            @Override
            public void onError(Response<EduResponse<List<Evaluation>>> response) {
                super.onError(response);
                if (viewIsExist()) {
                    // The exception is turned into message text by ExceptionUtils.error before
                    // reaching the view.
                    view.getExaminationListFail(ExceptionUtils.error(response.getException()), isRefresh);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
}
