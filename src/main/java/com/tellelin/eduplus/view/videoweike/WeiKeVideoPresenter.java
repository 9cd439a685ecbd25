/*
 * Turns the model's raw responses into view callbacks for the video list, the balance and the
 * order. Each method hands the model a RequestListenerImpl tied to this presenter. Its onSuccess
 * wraps the EduResponse in a RequestSuccessListenerImpl, whose overrides, named after status
 * numbers, choose the view method. Where a status override is left empty, nothing reaches the
 * view, so the view must not wait on a reply in those cases.
 */
package com.tellelin.eduplus.view.videoweike;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WeiKeVideoPresenter extends XBasePresenter<WeiKeVideoContract.View, WeiKeVideoModel> implements WeiKeVideoContract.Presenter {

    @Override
    public void getWeiKeSelectInfo(String fid, final String subjectId) {
        // There is no onErr override here, so a network error on the list request is left to
        // RequestListenerImpl's own handling and calls no view method.
        model.getWeiKeSelectInfo(fid, subjectId, new RequestListenerImpl<WeiKeSelect>(this) {

            @Override
            public void onSuccess(EduResponse<WeiKeSelect> weiKeSelectEduResponse) {

                // The instance is not kept; only its overrides decide what happens with this
                // response.
                new RequestSuccessListenerImpl<WeiKeSelect>(weiKeSelectEduResponse) {

                    @Override
                    public void onSuccess(String message, WeiKeSelect data) {
                        view.getWeiKeSelectInfoSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, WeiKeSelect data) {
                        view.getWeiKeSelectInfoFail(data);
                    }


                    @Override
                    protected void onFail_0(String message, WeiKeSelect data) {
                        view.getWeiKeSelectInfoFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, WeiKeSelect data) {
                        // Authentication failures go to the base handling in all three requests
                        // and never call a view method here.
                        super.onAuthenticationFailed_1(message, data);
                    }


                    @Override
                    protected void onNoData_4(String message, WeiKeSelect data) {
                        // A no-data status counts as success, so the view receives
                        // getWeiKeSelectInfoSuccess with the response's data.
                        view.getWeiKeSelectInfoSuccess(data);
                    }
                };
            }
        });
    }

    @Override
    public void queryBalance() {
        model.queryBalance(new RequestListenerImpl<String>(this) {
            @Override
            protected void onErr(String err) {
                view.queryBalanceFail(err);
            }

            @Override
            protected void onSuccess(final EduResponse<String> response) {

                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String balance) {
                        view.queryBalanceSuccess(balance);
                    }

                    // Neither a no-data status nor a background-error status on the balance
                    // request reaches the view.
                    @Override
                    protected void onNoData_4(String message, String balance) {
                    }


                    @Override
                    protected void onFail_0(String message, String data) {
                        // This fail path passes the response data, not its message, to
                        // queryBalanceFail.
                        view.queryBalanceFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                    }
                };
            }
        });
    }

    @Override
    public void orderDown(final int paymentType, final double totalPrice, final String bookIds, final String scIds) {
        model.orderDown(paymentType, totalPrice, bookIds, scIds, new RequestListenerImpl<String>(this) {
            @Override
            protected void onErr(String msg) {
                view.orderDownFail(msg);
            }

            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {

                    @Override
                    protected void onSuccess(String message, String data) {
                        // The data field is passed as the order number, together with the payment
                        // type captured from the call, so the view can tell which payment type the
                        // order used.
                        view.orderDownSucess(data, paymentType);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // The fail status and the background-error status both report the server's
                        // message through orderDownFail, while a no-data status reports nothing.
                        view.orderDownFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.orderDownFail(message);
                    }
                };
            }
        });
    }
}
