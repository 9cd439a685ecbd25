/*
 * Runs the two steps of binding an existing account between the view and BindOldModel. Each method
 * passes the input to the model together with a RequestListenerImpl. A request error arrives in
 * onErr. A received response goes to a RequestSuccessListenerImpl subclass whose overrides map
 * each outcome to a view call. In register, every outcome other than success calls registerFail
 * with the message.
 */
package com.tellelin.eduplus.view.myprofile.bindold;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class BindOldPresenter extends XBasePresenter<BindOldContract.View, BindOldModel> implements BindOldContract.Presenter {
    @Override
    public void sendVerification(String phone) {
        //发送验证码
        model.sendVerification(phone, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The response is wrapped in a RequestSuccessListenerImpl whose overridden
                // callbacks choose the view call for each outcome.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.verificationSuccess();
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.verificationFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Defers to RequestSuccessListenerImpl's own handling and makes no view
                        // call here.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.verificationFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.verificationFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String errMsg) {
                // A request error also reaches verificationFail, which makes the send button
                // clickable again.
                view.verificationFail(errMsg);
            }
        });
    }

    @Override
    public void register(String userName, String phone, String verifyCode, String password) {
        // The progress dialog goes up before the request so that it covers the whole round trip;
        // registerSuccess and registerFail both dismiss it.
        view.showProgressBar();
        //注册
        model.register(userName, phone, verifyCode, password, new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String msg, LoginBean bean) {
                        view.registerSuccess(bean);
                    }

                    @Override
                    protected void onFail_0(String msg, LoginBean bean) {
                        view.registerFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, LoginBean bean) {
                        // Unlike sendVerification, an authentication failure here is reported to
                        // the view like any other failure.
                        view.registerFail(msg);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, LoginBean bean) {
                        view.registerFail(msg);
                    }


                    @Override
                    protected void onNoData_4(String msg, LoginBean bean) {
                        view.registerFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String errMsg) {
                // A request error ends the same way as a rejected bind: the dialog is dismissed
                // and the message is shown.
                view.registerFail(errMsg);
            }
        });
    }
}
