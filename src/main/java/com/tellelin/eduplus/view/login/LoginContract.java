package com.tellelin.eduplus.view.login;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class LoginContract {
    interface Model extends XContract.Model {
        /**
         * 密码登录
         * @param phone             手机号
         * @param password          密码
         */
        void login(String phone, String password, RequestListenerImpl<LoginBean> listener);
        /**
         * 验证码登录
         * @param phone             手机号
         * @param verifyCode        验证码
         */
        void loginByVeriCode(String phone, String verifyCode, RequestListenerImpl<LoginBean> listener);
        /**
         * 发送验证码
         * @param phoneNumber       手机号
         */
        void sendVerification(String phoneNumber, RequestListenerImpl<String> listener);

    }

    interface View extends XContract.View {
        /**登录失败*/
        void loginFail(String msg);
        /**登录成功*/
        void loginSuccess(LoginBean bean);
        /**验证码发送失败*/
        void verificationFail(String msg);
        /**验证码发送成功*/
        void verificationSuccess();


        /**显示加载进度*/
        void showProgressBar();
    }

    interface Presenter extends XContract.Presenter {
        /**密码登录
         * @param phone             手机号
         * @param password          密码*/
        void login(String phone, String password);
        /**发送验证码
         * @param phoneNumber       手机*/
        void sendVerification(String phoneNumber);
        /**验证码登录
         * @param phone             手机号
         * @param verifyCode        验证码*/
        void loginByVeriCode(String phone, String verifyCode);
    }
}
