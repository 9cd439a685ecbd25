package com.tellelin.eduplus.view.orderconfirmation;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class orderconfirmationPresenter extends XBasePresenter<orderconfirmationContract.View, orderconfirmationModel>
        implements orderconfirmationContract.Presenter {

    @Override
    public void queryBalance() {
        model.queryBalance(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> resp) {
                new RequestSuccessListenerImpl<String>(resp) {
                    @Override
                    protected void onAuthenticationFailed_1(String message, String code) {
                        super.onAuthenticationFailed_1(message, code);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String code) {

                    }

                    @Override
                    protected void onFail_0(String message, String code) {

                    }

                    @Override
                    protected void onNoData_4(String message, String code) {
                    }

                    @Override
                    protected void onSuccess(String message, String data) {
                      view.queryBalanceSuccess(data);
                    }

                };
            }

            @Override
            protected void onErr(String msg) {

            }
        });

    }

    @Override
    public void orderDown(int paymentType, double totalPrice, String bookIds, String scIds) {
        model.orderDown(paymentType, totalPrice, bookIds, scIds, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> resp) {
                new RequestSuccessListenerImpl<String>(resp) {
                    @Override
                    protected void onAuthenticationFailed_1(String message, String code) {
                        super.onAuthenticationFailed_1(message, code);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String code) {
                        view.orderDownFail(message);

                    }

                    @Override
                    protected void onFail_0(String message, String code) {
                        view.orderDownFail(message);

                    }

                    @Override
                    protected void onNoData_4(String message, String code) {
                    }

                    @Override
                    protected void onSuccess(String message, String data) {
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
