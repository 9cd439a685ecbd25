/*
 * Presenter for the VIP screen that sends three requests through the model (balance, placing an
 * order, listing VIP types) and turns each reply into a view callback. Each request passes a
 * RequestListenerImpl built with this presenter. Its onSuccess receives the EduResponse and
 * creates an anonymous RequestSuccessListenerImpl over it. That object's overrides choose the view
 * method for each result code. onErr handles failures that bring back no response.
 */
package com.tellelin.eduplus.view.vip.vipdescribe;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.VipType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class VipDescribePresenter extends XBasePresenter<VipDescribeContract.View, VipDescribeModel> implements VipDescribeContract.Presenter {

    @Override
    public void queryBalance() {
        // Only the success case reaches the view here. Failure, server error, no-data and onErr do
        // nothing, and authentication failure is left to the base handler.
        model.queryBalance(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The balance string is passed to the view unchanged.
                        view.queryBalanceSuccess(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Defers to the base class's authentication handling without adding any
                        // view call.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                    }
                };
            }

            @Override
            protected void onErr(String msg) {

            }
        });
    }

    @Override
    public void orderDown(String vipTypeId, final int paymentType, double payAmount) {
        model.orderDown(vipTypeId, paymentType, payAmount, new RequestListenerImpl<String>(VipDescribePresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.orderDownSucess(data, paymentType);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Failure, server error and onErr all report the message through
                        // orderDownFail, so the view has one failure path.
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
            protected void onErr(String msg) {
                view.orderDownFail(msg);
            }
        });
    }

    /*获取Vip*/
    public void getlistVipType() {
        // No onErr is overridden here, so errors that bring back no response go to whatever
        // RequestListenerImpl does by default.
        model.getlistVipType(new RequestListenerImpl<List<VipType>>(VipDescribePresenter.this) {
            @Override
            protected void onSuccess(EduResponse<List<VipType>> response) {
                new RequestSuccessListenerImpl<List<VipType>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<VipType> data) {
                        view.getlistVipTypeSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<VipType> data) {
                        view.getlistVipTypeFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<VipType> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<VipType> data) {
                        // No-data reuses the success callback with whatever list came back, so
                        // getlistVipTypeSuccess must cope with an empty or null list.
                        view.getlistVipTypeSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<VipType> data) {
                    }
                };
            }
        });
    }
}
