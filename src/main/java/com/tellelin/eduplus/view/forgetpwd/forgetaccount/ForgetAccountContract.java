/*
 * MVP contract for account recovery. The Model performs the two requests and reports through a
 * RequestListenerImpl, the Presenter takes the view's actions and drives the Model, and the View
 * receives each outcome.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetaccount;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class ForgetAccountContract {

    interface Model extends XContract.Model{
        void sendVerification(String phoneNumber,RequestListenerImpl<String>listener);
        void forgetAcount(String phoneNo,String verification,RequestListenerImpl<String>listener);
    }

    interface View extends XContract.View{
        void verificationSuccess();
        void verificationFail(String message);
        void forgetAccountSuccess(String message);
        void forgetAccountFail(String message);
        /**
         * The presenter calls this before the account request; the success and failure callbacks
         * then close the dialog.
         */
        void showProgressBar();
    }

    interface Presenter extends XContract.Presenter{
        void sendVerification(String phoneNumber);
        void forgetAcount(String phoneNo,String verification);
    }
}
