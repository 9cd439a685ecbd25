/*
 * Connects the reset screen's two actions to ForgetPWDModel and turns each response into a view
 * callback. Each action passes a RequestListenerImpl built with this presenter. Its onSuccess
 * wraps the returned EduResponse in a RequestSuccessListenerImpl whose overridden handlers pick
 * the outcome, and its onErr covers request errors. For both actions, the outcomes handled here
 * other than onSuccess and onAuthenticationFailed_1 end in that action's failure callback with the
 * message.
 */
package com.tellelin.eduplus.view.forgetpwd;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ForgetPWDPresenter extends XBasePresenter<ForgetPWDContract.View, ForgetPWDModel> implements ForgetPWDContract.Presenter {


    @Override
    public void sendVerification(String phone) {
        model.sendVerification(phone, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The wrapper instance is not kept; only its overridden handlers act on the
                // response.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // The message is dropped here; the view only needs to start its countdown.
                        view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.verificationFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        // Delegates entirely to the superclass, so the view receives no callback
                        // for this case from this presenter.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.verificationFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.verificationFail(message);
                    }
                };
            }

            @Override
            protected void onErr(String message) {

                // Request errors land here, letting the view show the message and re-enable the
                // code button.
                view.verificationFail(message);
            }
        });
    }

    @Override
    public void forgetPwd(String name, String edPhone, String verification_code, String edPwd) {
        model.forgetPwd(name, edPhone, verification_code, edPwd, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // The server message is passed on, though the current view ignores it and
                        // navigates away.
                        view.forgetPwdSuccess(message);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.forgetPwdFail(message);
                    }
                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        // As with code requests, this case gets no view callback here; the
                        // superclass decides what happens.
                        super.onAuthenticationFailed_1(message, data);
                    }
                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.forgetPwdFail(message);
                    }
                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.forgetPwdFail(message);

                    }
                };
            }

            @Override
            protected void onErr(String message) {
                // Request errors show the message on the form, which stays filled for another
                // attempt.
                view.forgetPwdFail(message);

            }
        });
    }
}
