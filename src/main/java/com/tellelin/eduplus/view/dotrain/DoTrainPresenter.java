/*
 * Runs the two drill operations through the model and turns each server reply into one view
 * callback. For a reply that arrives, the response is wrapped in a RequestSuccessListenerImpl.
 * There, onSuccess calls the view's success method. onFail_0, onBackgroundProgramError_2 and
 * onNoData_4 call its failure method. onAuthenticationFailed_1 keeps the base class behaviour, and
 * the view gets no call from it. The model and view fields come from XBasePresenter.
 */
package com.tellelin.eduplus.view.dotrain;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class DoTrainPresenter extends XBasePresenter<DoTrainContract.View,DoTrainModel>
        implements DoTrainContract.Presenter {


    @Override
    public void getAccuradrillData(String subjectId, String kpId) {
        // Only onSuccess is overridden here, so request errors follow RequestListenerImpl's own
        // handling and do not reach getAccuradrillDataFail from this code.
        model.getAccuradrillData(subjectId, kpId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The instance is not kept. Any hook below can only run from what its constructor
                // starts with the response.
                new RequestSuccessListenerImpl<String>(response) {

                    @Override
                    protected void onSuccess(String message, String value) {
                        // The reply's value string goes to the view unchanged.
                        view.getAccuradrillDataSuccess(value);
                    }

                    @Override
                    protected void onFail_0(String message, String value) {
                        // The three failure hooks all pass the reply's message to the same view
                        // method, so the view cannot tell which one fired.
                        view.getAccuradrillDataFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String value) {
                        // Overriding only to call super keeps the default handling. No view
                        // callback is made for this case.
                        super.onAuthenticationFailed_1(message, value);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String value) {
                        view.getAccuradrillDataFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String value) {
                        view.getAccuradrillDataFail(message);
                    }
                };
            }
        });
    }

    @Override
    public void saveAccuradrillAnswer(String answerInfo, Map<String, List<String>> answerMap) {
        // Follows the same flow as getAccuradrillData, but the view callbacks carry no message or
        // value.
        model.saveAccuradrillAnswer(answerInfo, answerMap, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {

                    @Override
                    protected void onSuccess(String message, String value) {
                        // The returned value is ignored. Only the fact of success reaches the
                        // view.
                        view.saveAccuradrillAnswerSuccess();
                    }

                    @Override
                    protected void onFail_0(String message, String value) {
                        // onFail_0, onBackgroundProgramError_2 and onNoData_4 all end in this same
                        // call, and the server's message is dropped.
                        view.saveAccuradrillAnswerFail();
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String value) {
                        // As in the fetch, this case is left to the base class and the view is not
                        // told here.
                        super.onAuthenticationFailed_1(message, value);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String value) {
                        view.saveAccuradrillAnswerFail();
                    }

                    @Override
                    protected void onNoData_4(String message, String value) {
                        view.saveAccuradrillAnswerFail();
                    }
                };
            }
        });
    }
}
