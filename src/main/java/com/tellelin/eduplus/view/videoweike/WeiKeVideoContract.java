/*
 * Declares the three roles of this screen. The Presenter's calls are passed to the Model together
 * with a listener, and the Model's results end in the View callbacks. Each request has one success
 * callback and one or more failure callbacks. The order success hands back the order number
 * together with the payment type.
 */
package com.tellelin.eduplus.view.videoweike;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeVideoContract {
    interface Model extends XContract.Model {
        void getWeiKeSelectInfo(String fid, String subjectId, RequestListenerImpl<WeiKeSelect> listener);

        void orderDown(int paymentType, double totalPrice, String bookIds, String schIds, RequestListenerImpl<String> listener);

        void queryBalance(RequestListenerImpl<String> listener);
    }

    interface View extends XContract.View {
        void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect);

        void getWeiKeSelectInfoFail(WeiKeSelect msg);

        void orderDownSucess(String orderNumber, int payType);

        void orderDownFail(String msg);

        void orderDownError(String er);

        void queryBalanceSuccess(String balance);

        void queryBalanceFail(String msg);
    }

    interface Presenter extends XContract.Presenter {
        void getWeiKeSelectInfo(String fid, String subjectId);

        void queryBalance();

        void orderDown(int paymentType, double totalPrice, String bookIds, String schIds);
    }
}
