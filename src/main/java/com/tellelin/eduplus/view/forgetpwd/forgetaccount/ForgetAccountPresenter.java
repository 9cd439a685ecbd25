/*
 * Connects the recovery screen to its model. Each action calls the model with a
 * RequestListenerImpl: a parsed reply goes to a RequestSuccessListenerImpl, which chooses a status
 * handler, and each handler calls a View method. A request error goes to onErr instead. Only the
 * account request shows progress, so only its outcomes close the wait dialog.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetaccount;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ForgetAccountPresenter extends XBasePresenter<ForgetAccountContract.View,ForgetAccountModel> implements ForgetAccountContract.Presenter {
    @Override
    public void sendVerification(String phoneNumber) {
        model.sendVerification(phoneNumber, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The listener instance is created only for its overridden handlers and is never
                // stored; RequestSuccessListenerImpl decides from the response which handler runs.
                new RequestSuccessListenerImpl<String>(response){

                    @Override
                    protected void onSuccess(String message, String data) {
                        view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.verificationFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        // This case only defers to the base class and makes no view callback,
                        // unlike the other failure handlers in this method.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        // Background errors and no-data replies are shown the same way as a plain
                        // failure, using the server's message.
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
                // Reached when the request fails before a reply can be parsed, and passes the
                // error text to the view.
                view.verificationFail(message);
            }
        });
    }

    @Override
    public void forgetAcount(String phoneNo, String verification) {
        // Every handler overridden below and onErr ends in forgetAccountSuccess or
        // forgetAccountFail, and both of those close this dialog.
        view.showProgressBar();

        model.forgetAcount(phoneNo, verification, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response){

                    @Override
                    protected void onSuccess(String message, String data) {
                        // Passes the response data to the view, not the message.
                        view.forgetAccountSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.forgetAccountFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        // Here an authentication failure is reported to the view like every other
                        // failure, unlike in sendVerification.
                        view.forgetAccountFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.forgetAccountFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.forgetAccountFail(message);
                    }
                };
            }

            @Override
            protected void onErr(String message) {
                view.forgetAccountFail(message);
            }
        });
    }
}
