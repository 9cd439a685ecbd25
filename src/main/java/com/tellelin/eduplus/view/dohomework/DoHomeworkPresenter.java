/*
 * Sends a homework save request through the model and passes the server's reply on to the view.
 * The model call gets a RequestListenerImpl tied to this presenter. When a response arrives, an
 * anonymous RequestSuccessListenerImpl is built around it and never stored. Its overridden
 * callbacks decide whether the view hears saveTestResultSuccess or saveTestResultFail.
 */
package com.tellelin.eduplus.view.dohomework;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class DoHomeworkPresenter extends XBasePresenter<DoHomeworkContract.View,DoHomeworkModel> implements DoHomeworkContract.Presenter {

    @Override
    public void saveHomeWorkResult(String bookId, Map<String, List<String>> answerMap, String answerInfo, long duration) {
        // The presenter is passed to RequestListenerImpl along with the callback. Errors given to
        // requestErr are left to that class, since only onSuccess is overridden here.
        model.saveHomeWorkResult(bookId, answerMap, answerInfo, duration, new RequestListenerImpl<String>(DoHomeworkPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // On success the view gets the response data, not the message.
                        view.saveTestResultSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Only the base handling runs here; no view method is called.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    // Empty, so in this case the view gets neither the success nor the fail
                    // callback.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // No-data is reported through the same fail callback as onFail_0, with the
                        // server message.
                        view.saveTestResultFail(msg);
                    }
                };
            }
        });
    }
}
