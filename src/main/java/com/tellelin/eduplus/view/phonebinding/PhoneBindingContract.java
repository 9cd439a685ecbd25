/*
 * Declares the MVP contract for phone binding. The presenter requests a verification code or a
 * binding for a phone number, and the model performs each request with a listener. The view
 * receives success or failure for each request, plus a progress indicator.
 */
package com.tellelin.eduplus.view.phonebinding;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class PhoneBindingContract {
    interface Model extends XContract.Model {
        void sendVerification(String phoneNumber, RequestListenerImpl<String> listener);

        void phoneBinding(String phoneNumber, String verificationCode, RequestListenerImpl<String> listener);
    }

    interface View extends XContract.View {
        void verificationSuccess();

        void verificationFail(String errMsg);
        //手机绑定成功
        void phoneBindingSuccess(String phoneNumber);
        //绑定失败
        void phoneBindingFail(String errMsg);

        void showProgressBar();
    }

    interface Presenter extends XContract.Presenter {
        void sendVerification(String phoneNumber);
        void phoneBinding(String phoneNumber, String verificationCode);
    }
}
