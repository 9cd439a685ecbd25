/*
 * Declares the recharge order contract: the presenter's orderDown(payType, price) calls the model
 * with a listener, and the outcome reaches the view as orderDownSuccess or orderDownFail.
 */
package com.tellelin.eduplus.view.recharge;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class rechargeContract {

    interface View extends XContract.View {
        void orderDownSuccess(String payType,String msg);
        void orderDownFail(String msg);
    }

    interface Model extends XContract.Model {
        void orderDown(String payType, float price,RequestListenerImpl<String> listen);
    }

    interface Presenter extends XContract.Presenter {
        void orderDown(String payType,float price);
    }
}
