/*
 * Drives the phone binding screen. Each method passes its request to the model with a
 * RequestListenerImpl bound to this presenter. On a reply it wraps the EduResponse in a
 * RequestSuccessListenerImpl, whose overridden hooks report to the view. Sending a code ends in
 * verificationSuccess or verificationFail. Binding ends in phoneBindingSuccess with the bound
 * number or in phoneBindingFail. Request-level errors arrive through onErr, and both methods use
 * the view and model fields inherited from XBasePresenter.
 */
package com.tellelin.eduplus.view.phonebinding;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class PhoneBindingPresenter extends XBasePresenter<PhoneBindingContract.View,PhoneBindingModel> implements PhoneBindingContract.Presenter {

    /**
     * Requests a verification code for the number. No progress indicator is shown here, unlike in
     * phoneBinding.
     */
    @Override
    public void sendVerification(String phone) {
        model.sendVerification(phone, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                // The wrapper object is not stored, so the hooks overridden on it are the only
                // part of this code that reaches the view.
                new RequestSuccessListenerImpl<String>(eduResponse){
                    @Override
                    protected void onSuccess(String message, String data) {
                        view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.verificationFail(message);
                    }


                    // Unlike the other failure hooks, this one keeps the superclass behaviour and
                    // reports nothing to the view itself.
                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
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
            protected void onErr(String msg) {
                view.verificationFail(msg);
            }
        });
    }

    /**
     * Shows the progress bar before the request is sent, so the wait covers the whole network
     * round trip.
     */
    @Override
    public void phoneBinding(String phone, String vCode) {
        view.showProgressBar();
        model.phoneBinding(phone, vCode, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                new RequestSuccessListenerImpl<String>(eduResponse){

                    @Override
                    protected void onSuccess(String message, String data) {
                        // phone is the method argument captured by the inner class, so the view
                        // gets the number that was submitted, not one read from the response.
                        view.phoneBindingSuccess(phone);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.phoneBindingFail(message);
                    }

                    // Here every failure hook, the authentication one included, reports through
                    // phoneBindingFail with the server message.
                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        view.phoneBindingFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.phoneBindingFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.phoneBindingFail(message);
                    }
                };
            }

            // Request-level errors arrive as a single message string rather than as an
            // EduResponse.
            @Override
            protected void onErr(String msg) {
                view.phoneBindingFail(msg);
            }
        });
    }
}
