/*
 * Turns the view's actions into model calls and maps their outcomes back onto the view. Each model
 * call gets a RequestListenerImpl built with this presenter. Its onErr handles request errors, and
 * its onSuccess wraps the EduResponse in a RequestSuccessListenerImpl, which calls one of the
 * outcome hooks overridden below: success, fail 0, authentication 1, server error 2 and no data 4.
 * Code requests end in verificationSuccess or verificationFail. register shows progress first and
 * ends in registerSuccess or registerFail.
 */
package com.tellelin.eduplus.view.myprofile.replacePhoneNumber;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class ReplacePhoneNumberPresenter extends XBasePresenter<ReplacePhoneNumberContract.View, ReplacePhoneNumberModel> implements ReplacePhoneNumberContract.Presenter {
    @Override
    public void sendVerification(String phone) {
        model.sendVerification(phone, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The wrapper is never stored; creating it with the response is what leads to one
                // of the hooks below being called.
                new RequestSuccessListenerImpl<String>(response){

                    @Override
                    protected void onSuccess(String msg, String data) {
                        ReplacePhoneNumberPresenter.this.view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Fail, server-error and no-data outcomes all pass the server's message to
                        // verificationFail, which falls back to generic text when it is empty.
                        ReplacePhoneNumberPresenter.this.view.verificationFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Defers to the base class's handling; no view callback is made from here.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        ReplacePhoneNumberPresenter.this.view.verificationFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        ReplacePhoneNumberPresenter.this.view.verificationFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String errMsg) {
                // A request error also goes to verificationFail, which makes the code button
                // clickable again.
                ReplacePhoneNumberPresenter.this.view.verificationFail(errMsg);
            }
        });
    }

    @Override
    public void register(String phone, String verifyCode, String password) {
        // Progress is shown before the request starts so it covers the whole call; both
        // registerSuccess and registerFail dismiss the wait dialog.
        view.showProgressBar();
        model.register(phone, verifyCode, password, new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                new RequestSuccessListenerImpl<LoginBean>(response){

                    @Override
                    protected void onSuccess(String message, LoginBean loginBean) {
                        // The returned LoginBean is handed to the view, which closes the screen.
                        ReplacePhoneNumberPresenter.this.view.registerSuccess(loginBean);
                    }

                    @Override
                    protected void onFail_0(String message, LoginBean loginBean) {
                        ReplacePhoneNumberPresenter.this.view.registerFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, LoginBean loginBean) {
                        // Unlike the code request, an authentication failure here goes to
                        // registerFail, so the wait dialog is still closed.
                        ReplacePhoneNumberPresenter.this.view.registerFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, LoginBean loginBean) {
                        ReplacePhoneNumberPresenter.this.view.registerFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, LoginBean loginBean) {
                        ReplacePhoneNumberPresenter.this.view.registerFail(message);
                    }
                };

            }

            @Override
            protected void onErr(String errMsg) {
                // Request errors end the same way as server-side failures, with the message shown
                // in a tip dialog.
                ReplacePhoneNumberPresenter.this.view.registerFail(errMsg);
            }
        });
    }
}
