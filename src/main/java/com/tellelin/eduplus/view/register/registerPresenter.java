/*
 * Bridges the registration view and model: each call passes the input straight to the model with a
 * listener and turns the outcome into a view callback. Parsed responses are wrapped in a
 * RequestSuccessListenerImpl whose per-outcome hooks choose between the success and failure
 * callbacks; request errors go to the failure callback with the error text.
 */
package com.tellelin.eduplus.view.register;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class registerPresenter extends XBasePresenter<registerContract.View, registerModel> implements registerContract.Presenter {

    @Override
    public void sendVerification(String sPhone) {


        model.sendVerification(sPhone, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The wrapper is never stored, so whatever routing reaches the hooks below happens
                // while it is constructed.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // Only here does the activity start its resend countdown; the hooks that
                        // call verificationFail re-enable the code button instead.
                        view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.verificationFail(message);
                    }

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
            protected void onErr(String error) {
                // The error text is forwarded unchanged; verificationFail substitutes a default
                // when it is empty.
                view.verificationFail(error);
            }
        });
    }

    @Override
    public void register(String sUsername, String sName, String sPhone,String verifyCode, String sPassword) {
        model.register(sUsername, sName, sPhone,verifyCode, sPassword, new RequestListenerImpl<String>(this){
            @Override
            protected void onSuccess(EduResponse<String> response) {  //后台返回见这个函数

                new RequestSuccessListenerImpl<String>(response){
                    @Override
                    protected void onSuccess(String message, String data) {
                        // A fixed success text is passed instead of the server message, and the
                        // activity does not use the argument.
                        view.registerSuccess("注册成功");
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // The server's message is shown as is; registerFail also dismisses the
                        // wait dialog opened on submit.
                        view.registerFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.registerFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.registerFail(message);
                    }

                };
            }

            @Override
            protected void onErr(String error) {  //错误才用这个函数来执行
                // Error text is shown unchanged, with no fallback text, unlike the verification
                // path.
                view.registerFail(error);
            }
        });
    }

}
