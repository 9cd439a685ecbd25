/*
 * Turns the login screen's actions into model requests and maps each outcome onto a view callback.
 * Both login methods show the progress bar, call the model, and wrap the success response in a
 * RequestSuccessListenerImpl. That wrapper's numbered hooks choose between loginSuccess and
 * loginFail, and the listener's onErr also reports through loginFail. sendVerification has the
 * same shape but reports through verificationSuccess and verificationFail and shows no progress
 * bar.
 */
package com.tellelin.eduplus.view.login;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class LoginPresenter extends XBasePresenter<LoginContract.View, LoginModel> implements LoginContract.Presenter{

    @Override
    public void login(String phone, String password) {
        // Shown before the request starts; each override below ends in loginSuccess or loginFail,
        // which is where the view can close it again.
        view.showProgressBar();
        model.login(phone, password, new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                // The wrapper is created and never stored; the hooks overridden below are its only
                // effect here, and each receives the response message and data.
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String msg, LoginBean bean) {
                        view.loginSuccess(bean);
                    }

                    @Override
                    protected void onFail_0(String msg, LoginBean bean) {
                        view.loginFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, LoginBean bean) {
                        // For suffix 1 the server's message is replaced by fixed text about a
                        // wrong username or password. Suffix 2 gets a fixed server-error text,
                        // while suffixes 0 and 4 pass the server's message through unchanged.
                        view.loginFail("用户名或密码错误,请重试");
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, LoginBean bean) {
                        view.loginFail("服务器异常,请重试");
                    }

                    @Override
                    protected void onNoData_4(String msg, LoginBean bean) {
                        view.loginFail(msg);
                    }
                };
            }

            // The error message from the listener's failure path is shown as is.
            @Override
            protected void onErr(String msg) {
                view.loginFail(msg);
            }
        });
    }

    /**
     * No progress bar is shown while the code is requested.
     */
    @Override
    public void sendVerification(String phoneNumber) {
        model.sendVerification(phoneNumber, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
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
                        // Suffix 1 is the only outcome here that is not mapped to a view callback;
                        // it defers to the base hook.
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
            protected void onErr(String msg) {
                view.verificationFail(msg);
            }
        });
    }

    @Override
    public void loginByVeriCode(String phone, String verifyCode) {
        // Same flow as password login; only the fixed texts for suffixes 1 and 2 differ.
        view.showProgressBar();
        model.loginByVeriCode(phone, verifyCode, new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String msg, LoginBean bean) {
                        view.loginSuccess(bean);
                    }

                    @Override
                    protected void onFail_0(String msg, LoginBean bean) {
                        view.loginFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, LoginBean bean) {
                        // Fixed text naming the phone number or code as wrong replaces the
                        // server's message for suffix 1, and suffix 2 below gets a fixed
                        // wrong-code text.
                        view.loginFail("手机号或验证码错误,请重试");
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, LoginBean bean) {
                        view.loginFail("验证码错误,请重试");
                    }

                    @Override
                    protected void onNoData_4(String msg, LoginBean bean) {
                        view.loginFail(msg);
                    }
                };
            }

            // Error messages go straight to loginFail, as in password login.
            @Override
            protected void onErr(String msg) {
                view.loginFail(msg);
            }
        });
    }
}
