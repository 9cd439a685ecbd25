/*
 * Defines the MVP contract for registration. The View calls the Presenter with raw input, the
 * Presenter calls the Model with a RequestListenerImpl, and outcomes return to the View through
 * its success and failure callbacks.
 */
package com.tellelin.eduplus.view.myprofile.registernew;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class RegisterNewContract {

    interface Model extends XContract.Model {

        /**
         * Results go through the listener, never as a return value.
         */
        void sendVerification(String phoneNumber, RequestListenerImpl<String> listener);

        void register(String userName, String name, String password, String phoneNumber, String verifyCode, RequestListenerImpl<LoginBean> listener);
    }

    interface View extends XContract.View {

        void verificationSuccess();

        void verificationFail(String message);

        void registerSuccess(LoginBean loginBean);

        void registerFail(String message);

        /**
         * Called by the presenter when a registration request starts.
         */
        void showProgressBar();

    }

    interface Presenter extends XContract.Presenter {

        void sendVerification(String phoneNumber);

        void register(String userName, String name, String password, String phoneNumber, String verifyCode);


    }
}
