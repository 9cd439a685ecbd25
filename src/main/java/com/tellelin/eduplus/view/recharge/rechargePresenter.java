/*
 * Passes orderDown to the model and sends the result to the view. Transport errors and failed
 * responses go to orderDownFail, and success data goes to orderDownSuccess with the same payType.
 * The no-data and backend-error hooks are empty, so in those cases the view hears nothing.
 * Authentication failure uses the base class handling.
 */
package com.tellelin.eduplus.view.recharge;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class rechargePresenter extends XBasePresenter<rechargeContract.View,rechargeModel> implements rechargeContract.Presenter {

    @Override
    public void orderDown(String payType,float price) {
        // Receives the presenter itself. Transport errors arrive in onErr and parsed bodies arrive
        // in onSuccess.
        model.orderDown(payType,price,new RequestListenerImpl<String>(this) {

            @Override
            protected void onErr(String message) {
                view.orderDownFail(message);
            }

            @Override
            protected void onSuccess(EduResponse<String> stringEduResponse) {
                // The response body is handed to RequestSuccessListenerImpl, and its hooks below
                // decide which outcome applies.
                new RequestSuccessListenerImpl<String>(stringEduResponse){
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The payType captured from the outer call goes back to the view, so
                        // payInfoSuccess can choose the matching logo.
                        view.orderDownSuccess(payType,data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.orderDownFail(msg);
                    }

                    // Left empty, so the view gets no callback and the screen does not change.
                    @Override
                    protected void onNoData_4(String msg, String data) {
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Authentication failure is handled by the base class only; the view is
                        // not called here.
                        super.onAuthenticationFailed_1(msg, data);
                    }
                };
            }
        });
    }
}
