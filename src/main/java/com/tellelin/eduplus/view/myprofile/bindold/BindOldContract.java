/*
 * Declares the presenter, model and view roles for binding an existing account, so
 * BindOldActivity, BindOldPresenter and BindOldModel depend only on these interfaces. The view
 * calls the presenter, the presenter calls the model with a RequestListenerImpl, and the presenter
 * turns each result into one of the View callbacks.
 */
package com.tellelin.eduplus.view.myprofile.bindold;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class BindOldContract {
    interface Presenter extends XContract.Presenter {
        /**
         * 发送验证码
         */
        void sendVerification(String phoneNumber);

        /**
         * 注册
         */
        void register(String userName, String phone, String verifyCode, String password);
    }
    /**
     * Both methods report back asynchronously through the listener rather than by return value.
     */
    interface Model extends XContract.Model {
        /**
         * 发送验证码
         */
        void sendVerification(String phone, RequestListenerImpl<String> listener);

        /**
         * 注册
         *
         * @param userName 用户名
         * @param phone 手机号
         * @param verifyCode 验证码
         * @param password 密码
         * @param listener 事件监听器
         */
        void register(String userName,
                      String phone,String verifyCode,
                      String password, RequestListenerImpl<LoginBean> listener);
    }

    interface View extends XContract.View {
        /**
         * 当验证码发送成功调用
         */
        void verificationSuccess();
        /**
         * 当验证码发送失败调用
         */
        void verificationFail(String errMsg);

        /**
         * 当注册成功调用
         */
        void registerSuccess(LoginBean bean);

        /**
         * 当注册失败调用
         */
        void registerFail(String errMsg);

        /**
         * Raised by the presenter just before the bind request is sent.
         */
        void showProgressBar();
    }
}
