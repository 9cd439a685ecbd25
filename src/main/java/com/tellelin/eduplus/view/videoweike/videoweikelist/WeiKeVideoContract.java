/*
 * Groups the presenter, view and model interfaces for the video list screen. The presenter exposes
 * list loading, the balance query and ordering. The model performs each of these and reports
 * through a RequestListenerImpl. The view receives a success or failure call for each result.
 */
package com.tellelin.eduplus.view.videoweike.videoweikelist;

import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WeiKeVideoContract {
    interface Presenter extends XContract.Presenter{
        void getWeiKeSelectInfo(String fenlei,String subjectId);

        void queryBalance();
        /**
         * type is the payment code, fee is the amount, and bookids and scIds are the id strings of
         * what is being bought.
         */
        void orderDown(int type, double fee, String bookids, String scIds);
    }

    interface View extends XContract.View{
        void getWeiKeSelectInfoSuccess(WeiKeSelect bean);
        void getWeiKeSelectInfoFail(WeiKeSelect bean);

        void queryBalanceSuccess(String balance);
        void queryBalanceFail(String balance);

        /**
         * 线上下单成功
         */
        void orderDownSucess(String out_trade_no, int paytype);
        /**
         * 失败
         */
        void orderDownFail(String msg);

        void orderDownError(String msg);

    }

    interface Model extends XContract.Model{
        /**
         * 获取选课列表信息
         * @param fenlei
         * @param subjectId
         * @param listener
         */
        void getWeiKeSelectInfo(String fenlei,String subjectId,
                                RequestListenerImpl<WeiKeSelect> listener);

        void queryBalance(RequestListenerImpl<String> listener);

        void orderDown(int type,  double fee,String bookids, String scIds, RequestListenerImpl<String> listenerImpl);
    }
}
