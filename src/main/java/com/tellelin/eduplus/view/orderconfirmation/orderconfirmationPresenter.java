/*
 * Connects the order-confirmation view to the model: each presenter method starts the matching
 * model request and turns its asynchronous outcome into view callbacks. The model and view fields
 * come from XBasePresenter, and the presenter is passed to each RequestListenerImpl. A successful
 * HTTP response is wrapped in a RequestSuccessListenerImpl, whose overridden methods handle each
 * outcome it reports, while transport errors arrive in onErr.
 */
package com.tellelin.eduplus.view.orderconfirmation;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class orderconfirmationPresenter extends XBasePresenter<orderconfirmationContract.View, orderconfirmationModel>
        implements orderconfirmationContract.Presenter {

    /**
     * Only a successful balance result reaches the view, through queryBalanceSuccess; the other
     * outcome callbacks here do nothing, and authentication failure keeps the superclass handling.
     */
    @Override
    public void queryBalance() {
        model.queryBalance(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> resp) {
                new RequestSuccessListenerImpl<String>(resp) {
                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {

                    }

                    @Override
                    protected void onFail_0(String msg, String data) {

                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                    }

                    @Override
                    protected void onSuccess(String msg, String data) {
                      view.queryBalanceSuccess(data);
                    }

                };
            }

            // A transport error on the balance query is not reported to the view.
            @Override
            protected void onErr(String msg) {

            }
        });

    }

    /**
     * The callbacks capture paymentType and pass it back with the order data on success, so the
     * view receives the same payment type it requested.
     */
    @Override
    public void orderDown(int paymentType, double totalPrice, String bookIds, String scIds) {
        model.orderDown(paymentType, totalPrice, bookIds, scIds, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> resp) {
                new RequestSuccessListenerImpl<String>(resp) {
                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        // Backend errors, plain failures and transport errors all end in
                        // orderDownFail with their message, so the view handles them alike.
                        view.orderDownFail(msg);

                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.orderDownFail(msg);

                    }

                    // A no-data response produces no view callback for orders.
                    @Override
                    protected void onNoData_4(String msg, String data) {
                    }

                    @Override
                    protected void onSuccess(String msg, String data) {
                      view.orderDownSucess(data,paymentType);
                    }

                };
            }

            @Override
            protected void onErr(String msg) {
                view.orderDownFail(msg);
            }
        });

    }
}
