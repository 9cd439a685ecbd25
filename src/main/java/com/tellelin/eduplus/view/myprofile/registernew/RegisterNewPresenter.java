/*
 * Turns model results into view calls for the code and register requests. Each call passes an
 * anonymous RequestListenerImpl to the model. Its onErr covers transport failures. Its onSuccess
 * hands the response to a new RequestSuccessListenerImpl whose overridden handlers, suffixed 0, 1,
 * 2 and 4, match outcome codes. For the code request, failure handlers call verificationFail
 * except the suffix-1 case, which runs the base behaviour. For registration, every overridden
 * failure handler and onErr call registerFail. register shows the progress view before calling the
 * model.
 */
package com.tellelin.eduplus.view.myprofile.registernew;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class RegisterNewPresenter extends XBasePresenter<RegisterNewContract.View, RegisterNewModel> implements RegisterNewContract.Presenter {


    @Override
    public void sendVerification(String phoneNumber) {
        // The presenter is passed to the listener's constructor.
        model.sendVerification(phoneNumber, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The instance is created with the response and not stored; the handlers below are
                // how it reports the outcome.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {//验证码发送成功
                        view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String message, String data) {//验证码发送失败
                        view.verificationFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        // Only the inherited behaviour runs here; no view method is called in this
                        // case.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override   //后台异常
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
            protected void onErr(String errStr) {//请求失败
                // A transport failure reaches the view as the converted error string.
                view.verificationFail(errStr);
            }
        });

    }

    @Override
    public void register(String userName, String name, String password, String phoneNumber, String verifyCode) {
        // The progress view is raised before the request, so each later callback must close it;
        // registerSuccess and registerFail both dismiss the wait dialog.
        view.showProgressBar();
        model.register(userName, name, password, phoneNumber, verifyCode, new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String message, LoginBean data) {
                        // The LoginBean from the response body is passed to the view.
                        view.registerSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String message, LoginBean data) {
                        view.registerFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, LoginBean data) {
                        // Unlike the code request, an authentication failure here reports its
                        // message to the view.
                        view.registerFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, LoginBean data) {
                        view.registerFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, LoginBean data) {
                        view.registerFail(message);
                    }
                };
            }

            @Override
            protected void onErr(String message) {
                view.registerFail(message);
            }
        });
    }
}
