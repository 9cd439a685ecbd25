/*
 * Handles saving on the exam page by passing the answers to the model with a callback that turns
 * the network outcome into view calls. A reply with HTTP status 200 has its body handed to a
 * RequestSuccessListenerImpl subclass. Its overridden handlers pass the result to the view on
 * success, or the message on each failure kind. Any other status reports a failure with an empty
 * message, while start, error and finish only defer to the base callback.
 */
package com.tellelin.eduplus.view.doexamination;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 作业详情页面 提供者MVP模式
 */
public class DoExaminationPresenter extends XBasePresenter<DoExaminationContract.View, DoExaminationModel>
    implements DoExaminationContract.Presenter
{

    /**
     * model and view come from XBasePresenter and are used here without null checks.
     */
    @Override
    public void saveTestResult(String objective, String pcId, Map<String, List<String>> answers){
        model.saveTestResult(objective, pcId, answers, new JsonCallback<EduResponse<String>>()
        {
            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request)
            {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<EduResponse<String>> response)
            {
                super.onSuccess(response);
                // Only status 200 goes on to the body check. Other codes reach the view as a
                // failure with an empty message, so the view cannot rely on the message text.
                if (response.code() == 200) {
                    // The instance is neither stored nor called afterwards, so whichever override
                    // runs is chosen by the base class from the response body while it is being
                    // constructed.
                    new RequestSuccessListenerImpl<String>(response.body())
                    {
                        @Override
                        protected void onSuccess(String message, String result)
                        {
                            view.saveTestResultSuccess(result);
                        }

                        @Override
                        protected void onFail_0(String message, String result)
                        {
                            view.saveTestResultFail(message);
                        }

                        @Override
                        protected void onAuthenticationFailed_1(String message, String result)
                        {
                            // The view hears of the failure before the base handling in super
                            // runs, whereas the other failure paths do not call super at all.
                            view.saveTestResultFail(message);
                            super.onAuthenticationFailed_1(message, result);
                        }

                        @Override
                        protected void onBackgroundProgramError_2(String message, String result)
                        {
                            view.saveTestResultFail(message);
                        }

                        @Override
                        protected void onNoData_4(String message, String result)
                        {
                            view.saveTestResultFail(message);
                        }
                    };
                } else {
                    view.saveTestResultFail("");
                }

            }

            @Override
            public void onError(Response<EduResponse<String>> response)
            {
                // Transport errors go only to the base callback's handling.
                super.onError(response);
            }

            @Override
            public void onFinish()
            {
                super.onFinish();
            }
        });
    }
}
