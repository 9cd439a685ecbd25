/*
 * Declares the MVP contract for the micro-lesson video screen. Each Presenter method has a Model
 * counterpart that takes a RequestListenerImpl, and results reach the View through paired success
 * and failure callbacks for the balance, list and order calls.
 */
package com.tellelin.eduplus.view.videoweikeselectyy.videoweikeyy;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeVideoContract {

    interface View extends XContract.View {

        void queryBalanceSuccess(String balance);

        void queryBalanceFail(String message);

        void getWeiKeSelectInfoSuccess(WeiKeSelect weiKeSelect);

        /**
         * The failure callback receives the response's WeiKeSelect object rather than a message.
         */
        void getWeiKeSelectInfoFail(WeiKeSelect weiKeSelect);
        //订单提交

        void orderDownSucess(String orderId, int paymentType);

        void orderDownFail(String message);

        void orderDownError(String msg);
    }

    interface Presenter extends XContract.Presenter {

        void queryBalance();

        void getWeiKeSelectInfo(String fid, String subject);

        /**
         * bookIds and scIds are passed through as strings, unchanged.
         */
        void orderDown(int paymentType, double totalPrice, String bookIds, String scIds);

    }

    interface Model extends XContract.Model {

        void queryBalance(RequestListenerImpl<String> listener);

        void getWeiKeSelectInfo(String fid, String subject, RequestListenerImpl<WeiKeSelect> listener);

        void orderDown(int paymentType, double totalPrice, String bookIds, String scIds, RequestListenerImpl<String> listener);

    }

}
