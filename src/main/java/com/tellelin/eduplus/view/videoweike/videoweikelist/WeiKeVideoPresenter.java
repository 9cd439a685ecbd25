/*
 * Connects WeiKeVideoContract's view to WeiKeVideoModel and turns each reply into a single view
 * callback. Each method passes the model a RequestListenerImpl built with this presenter. When a
 * reply is parsed, the listener wraps the EduResponse in an anonymous RequestSuccessListenerImpl,
 * whose hooks, one per result kind, call the view. The view and model fields come from
 * XBasePresenter. In every method, authentication failures keep the superclass behaviour.
 */
package com.tellelin.eduplus.view.videoweike.videoweikelist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WeiKeVideoPresenter extends XBasePresenter<WeiKeVideoContract.View, WeiKeVideoModel> implements WeiKeVideoContract.Presenter {
    @Override
    public void getWeiKeSelectInfo(String fid, String subjectId) {
        // This listener does not override onErr, unlike the ones in queryBalance and orderDown, so
        // a failed request never calls getWeiKeSelectInfoFail from here.
        model.getWeiKeSelectInfo( fid ,subjectId,new RequestListenerImpl<WeiKeSelect>(this){
            @Override
            public void onSuccess(EduResponse<WeiKeSelect> response) {
                // The instance is created only for its overridden hooks and is not stored
                // anywhere.
                new RequestSuccessListenerImpl<WeiKeSelect>(response){
                    @Override
                    public void onSuccess(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoSuccess(weiKeSelect);
                    }

                    @Override
                    protected void onFail_0(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoFail(weiKeSelect);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, WeiKeSelect weiKeSelect) {
                        super.onAuthenticationFailed_1(msg, weiKeSelect);

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoFail(weiKeSelect);
                    }

                    // An empty result is treated like success, so the view receives the reply and
                    // handles an empty list itself.
                    @Override
                    protected void onNoData_4(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoSuccess(weiKeSelect);
                    }
                };
            }
        });
    }

    @Override
    public void queryBalance() {
        model.queryBalance(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response){

                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.queryBalanceSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Balance failures pass the data field to the view, not msg.
                        view.queryBalanceFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.queryBalanceFail(data);
                    }

                    // A no-data reply leaves the view untouched: neither queryBalanceSuccess nor
                    // queryBalanceFail is called.
                    @Override
                    protected void onNoData_4(String msg, String data) {

                    }
                };
            }

            @Override
            protected void onErr(String s) {
                // Transport errors reuse queryBalanceFail, so the view sees them the same way as
                // server-side failures.
                view.queryBalanceFail(s);
            }
        });
    }

    @Override
    public void orderDown(int type, double totalMoney, String bookIds, String scIds) {
        model.orderDown(type, totalMoney, bookIds, scIds, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response){
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The caller's payment type is handed back together with the returned
                        // data.
                        view.orderDownSucess(data ,type);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Order failures give the view the server's msg, unlike queryBalance,
                        // which passes data.
                        view.orderDownFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.orderDownFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {

                    }
                };
            }

            @Override
            protected void onErr(String s) {
                // A failed request ends in the same orderDownFail call as a server-side failure.
                view.orderDownFail(s);
            }
        });
    }


}
