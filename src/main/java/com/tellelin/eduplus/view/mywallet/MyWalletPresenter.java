/*
 * Drives the wallet screen: each public method asks MyWalletModel for data and turns the reply
 * into a view callback. A transport error reaches onErr and becomes a fail callback carrying its
 * message. A received EduResponse is handed to a RequestSuccessListenerImpl, whose overrides map
 * the outcome to a success callback with the data or a fail callback with the server message.
 * Authentication failure is left to the base class. The view and model fields used here are
 * inherited from XBasePresenter.
 */
package com.tellelin.eduplus.view.mywallet;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.Mywallet;
import com.tellelin.eduplus.beans.RechargeAmount;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class MyWalletPresenter extends XBasePresenter<MyWalletContract.View, MyWalletModel> implements MyWalletContract.Presenter  {

    @Override
    public void getMywallet() {
        model.getMywallet(new RequestListenerImpl<Mywallet>(this) {
            @Override
            protected void onSuccess(EduResponse<Mywallet> response) {
                // The instance is not stored: it receives the response through its constructor,
                // and which override below runs depends on that response's outcome.
                new RequestSuccessListenerImpl<Mywallet>(response) {


                    @Override
                    protected void onSuccess(String message, Mywallet data) {
                        view.getMyWalletSuccess(data);
                    }

                    // A plain failure and a server-side error both end in getMyWalletFail with the
                    // server message, the same callback a network error uses, so the view cannot
                    // tell the three apart.
                    @Override
                    protected void onFail_0(String message, Mywallet data) {
                        view.getMyWalletFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, Mywallet data) {
                        // Calling super keeps the base class's handling of a failed
                        // authentication; this override gives the view no wallet callback of its
                        // own.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, Mywallet data) {
                        view.getMyWalletFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, Mywallet data) {

                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.getMyWalletFail(msg);
            }
        });
    }

    @Override
    public void getRechargeAmount() {
        model.getRechargeAmount(new RequestListenerImpl<List<RechargeAmount>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<RechargeAmount>> response) {
                // Same dispatch as the wallet request, except that success delivers the list of
                // recharge options to the view.
                new RequestSuccessListenerImpl<List<RechargeAmount>>(response) {
                    @Override
                    protected void onSuccess(String message, List<RechargeAmount> data) {
                        view.getRechargeAmountSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<RechargeAmount> data) {
                        view.getRechargeAmountFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, List<RechargeAmount> data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<RechargeAmount> data) {
                        view.getRechargeAmountFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, List<RechargeAmount> data) {

                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.getRechargeAmountFail(msg);
            }
        });
    }
}
