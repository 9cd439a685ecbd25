/*
 * Groups the interfaces of the reset screen's three layers: the view receives outcome callbacks,
 * the presenter exposes the two user actions, and the model performs them, reporting through a
 * RequestListenerImpl.
 */
package com.tellelin.eduplus.view.forgetpwd;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class ForgetPWDContract {

    interface View extends XContract.View {
        void verificationSuccess();

        void verificationFail(String message);

        void forgetPwdSuccess(String message);

        void forgetPwdFail(String message);
    }

    interface Presenter extends XContract.Presenter {
        void sendVerification(String phone);

        void forgetPwd(String name, String edPhone, String verification_code, String edPwd);
    }

    interface Model extends XContract.Model {
        void sendVerification(String phone, RequestListenerImpl<String> requestListenerImpl);

        void forgetPwd(String name, String edPhone, String verification_code, String edPwd, RequestListenerImpl<String> requestListenerImpl);
    }
}
