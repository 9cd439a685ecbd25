/*
 * Links the view and the model. Each method passes the model a RequestListenerImpl built with this
 * presenter. Its onSuccess wraps the EduResponse in an anonymous RequestSuccessListenerImpl that
 * is never stored, so creating it is what runs the matching status hook. onErr handles request
 * errors. In register, every failing status and every error goes to registerFail. In
 * sendVerification, every failure goes to verificationFail except authentication failure, which is
 * left to the base class.
 */
package com.tellelin.eduplus.view.weChatShare.wechatRegister;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WechatRegisterPresenter extends XBasePresenter<WechatRegisterContract.View, WechatRegisterModel>
        implements WechatRegisterContract.Presenter {

    @Override
    public void sendVerification(String phoneNum) {
        model.sendVerification(phoneNum, new RequestListenerImpl<String>(this) {

            @Override
            protected void onSuccess(EduResponse<String> response) {
                // Created only for the side effect of picking a hook from the response status.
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
                        // Does not call verificationFail itself; the outcome depends on the base
                        // implementation.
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
            protected void onErr(String throwable) {
                view.verificationFail(throwable);
            }
        });
    }

    @Override
    public void register(String username, String nickname, String phoneNum, String verificationCode,
                         String password, String unionId, String openId, String city, String sex) {
        // Shown before the request starts; the activity dismisses it in registerSuccess or
        // registerFail.
        view.showProgressBar();
        model.register(username, nickname, phoneNum, verificationCode, password, unionId, openId, city, sex, new RequestListenerImpl<LoginBean>(this) {

            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String msg, LoginBean data) {
                        // data is the LoginBean carried in the response; the activity saves it.
                        view.registerSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, LoginBean data) {
                        view.registerFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, LoginBean data) {
                        view.registerFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, LoginBean data) {
                        view.registerFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, LoginBean data) {
                        view.registerFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String throwable) {
                // The message is the string the model built with ExceptionUtils.error.
                view.registerFail(throwable);
            }
        });
    }
}
