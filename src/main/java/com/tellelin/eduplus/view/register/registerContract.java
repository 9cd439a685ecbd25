package com.tellelin.eduplus.view.register;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class registerContract {
    interface Model extends XContract.Model {
        /**
         * 注册接口对接
         *
         * @param sUsername 用户名账号
         * @param sName 姓名
         * @param sPhone 手机号
         * @param verifyCode 验证码
         * @param sPassword 密码
         * @param l 回调接口
         */
        void register(String sUsername, String sName, String sPhone,String verifyCode, String sPassword, RequestListenerImpl<String> l);

        /**
         * 获取验证码接口对接
         *
         * @param sPhone 手机号
         * @param l 回调接口
         */
        void sendVerification(String sPhone, RequestListenerImpl<String> l);
    }
    interface View extends XContract.View {

        void registerSuccess(String message);
        void  registerFail(String message);

        void verificationSuccess();
        void  verificationFail(String message);
    }
    interface Presenter extends XContract.Presenter {
        /**
         *
         * @param sUsername 用户名账号
         * @param sName 姓名
         * @param sPhone 手机号
         * @param verifyCode 验证码
         * @param sPassword 密码
         */
        void register(String sUsername, String sName, String sPhone,String verifyCode, String sPassword);

        void sendVerification(String sPhone);
    }

}
