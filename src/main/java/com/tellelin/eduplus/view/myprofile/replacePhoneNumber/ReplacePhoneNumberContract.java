/*
 * Declares the three roles of the phone-replacement screen. The View receives result callbacks.
 * The Model performs the network calls and reports through a RequestListenerImpl. The Presenter
 * takes the user's actions from the View and drives the Model.
 */
package com.tellelin.eduplus.view.myprofile.replacePhoneNumber;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class ReplacePhoneNumberContract {

    interface View extends XContract.View {
        void verificationSuccess();
        void verificationFail(String message);
        void registerSuccess(LoginBean bean);
        void registerFail(String message);
        void showProgressBar();
    }

    interface Model extends XContract.Model {
        void sendVerification(String phone, RequestListenerImpl<String> listener);
        void register(String phone, String verifyCode, String password, RequestListenerImpl<LoginBean> listener);
    }

    interface Presenter extends XContract.Presenter {
        void sendVerification(String phone);
        void register(String phone, String verifyCode, String password);
    }
}
