/*
 * Declares the three roles of the registration screen. Model runs the verification-code and
 * registration requests and reports through a RequestListenerImpl. Presenter takes the same
 * arguments without a listener. View receives the outcomes. Model's register puts its listener
 * last, after the same argument order.
 */
package com.tellelin.eduplus.view.weChatShare.wechatRegister;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WechatRegisterContract {

    interface Model extends XContract.Model {
        // 发送验证码
        void sendVerification(String phoneNum, RequestListenerImpl<String> listener);

        // 微信注册
        void register(String username, String nickname, String phoneNum, String verificationCode,
                      String password, String unionId, String openId, String city, String sex, RequestListenerImpl<LoginBean> listener);
    }

    /**
     * Implemented by WechatRegisterPresenter, which builds the listener itself before calling the
     * model.
     */
    interface Presenter extends XContract.Presenter {
        // 发送验证码
        void sendVerification(String phoneNum);

        // 微信注册
        void register(String username, String nickname, String phoneNum, String verificationCode,
                      String password, String unionId, String openId, String city, String sex);
    }

    /**
     * Implemented by the activity; the presenter calls these from the request callbacks.
     */
    interface View extends XContract.View {
        // 发送成功
        void verificationSuccess();

        // 发送失败
        void verificationFail(String msg);

        // 注册成功
        void registerSuccess(LoginBean loginBean);

        // 注册失败
        void registerFail(String msg);

        // 显示进度条
        void showProgressBar();
    }
}
