/*
 * Connects the micro-lesson screen's view to WeiKeVideoModel. Each contract method calls the model
 * with a RequestListenerImpl bound to this presenter. On a transport success, the EduResponse is
 * given to an anonymous RequestSuccessListenerImpl whose overrides handle success, failure (_0),
 * authentication failure (_1), server error (_2) and no data (_4). The presenter forwards some of
 * these outcomes to the view and leaves others unhandled. Authentication failures always fall back
 * to the base class's handling.
 */
package com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

/**
 * 微课界面 presenter
 */
public class WeiKeVideoPresenter extends XBasePresenter<WeiKeVideoContract.View, WeiKeVideoModel> implements WeiKeVideoContract.Presenter {


    @Override
    public void queryBalance() {
        model.queryBalance(new RequestListenerImpl<String>(this) {

            @Override
            protected void onSuccess(EduResponse<String> stringEduResponse) {
                new RequestSuccessListenerImpl<String>(stringEduResponse) {
                    @Override
                    protected void onSuccess(String msg, String result) {
                        // The balance string from the response reaches the view unchanged.
                        view.queryBalanceSuccess(result);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String result) {
                        super.onAuthenticationFailed_1(msg, result);
                    }

                    @Override
                    protected void onFail_0(String msg, String result) {
                        // A business failure sends the response's result to the view, while a
                        // transport error below sends the message.
                        view.queryBalanceFail(result);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String result) {

                    }

                    @Override
                    protected void onNoData_4(String msg, String result) {

                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.queryBalanceFail(msg);
            }
        });
    }

    @Override
    public void getWeiKeSelectInfo(String fid, String subject) {
        // No onErr override is given here, so transport errors get only RequestListenerImpl's
        // default handling and no view callback.
        model.getWeiKeSelectInfo(fid, subject, new RequestListenerImpl<WeiKeSelect>(this) {

            @Override
            public void onSuccess(EduResponse<WeiKeSelect> response) {
                new RequestSuccessListenerImpl<WeiKeSelect>(response) {
                    @Override
                    public void onSuccess(String msg, final WeiKeSelect result) {
                        view.getWeiKeSelectInfoSuccess(result);
                    }

                    @Override
                    protected void onFail_0(String msg, WeiKeSelect result) {
                        view.getWeiKeSelectInfoFail(result);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, WeiKeSelect result) {
                        // Server errors are shown the same way as business failures.
                        view.getWeiKeSelectInfoFail(result);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, WeiKeSelect result) {
                        super.onAuthenticationFailed_1(msg, result);
                    }

                    @Override
                    protected void onNoData_4(String msg, WeiKeSelect result) {
                        //列表为空，显示空状态
                        view.getWeiKeSelectInfoSuccess(result);
                    }
                };
            }
        });
    }

    @Override
    public void orderDown(final int paymentType, double totalPrice, String bookIds, String scIds) {
        model.orderDown(paymentType, totalPrice, bookIds, scIds, new RequestListenerImpl<String>(this) {

            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {

                        // data holds the order id returned by the server.
                        view.orderDownSucess(data, paymentType);
                    }


                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {

                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.orderDownFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        // Business failures, server errors and transport errors all reach the view
                        // as orderDownFail with a message.
                        view.orderDownFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {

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
