/*
 * Declares the MVP contract for order confirmation. The presenter queries the balance and places
 * orders through the model's listener-based calls. Results come back to the view through the
 * success, fail and error callbacks.
 */
package com.tellelin.eduplus.view.orderconfirmation;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class orderconfirmationContract {
    interface Model extends XContract.Model {
        void queryBalance(RequestListenerImpl<String> requestListener);

        /**
         * bookIds is the JSON learning-order map and scIds the comma-joined cart ids built by the
         * activity.
         */
        void orderDown(int paytype, double totalPrice, String bookIds, String scIds, RequestListenerImpl<String> requestListener);
    }

    interface View extends XContract.View {
        void queryBalanceSuccess(String msg);/*查询账户余额成功*/

        void orderDownSucess(String msg, int paytype);/*下单成功*/

        void orderDownFail(String message);/*下单失败*/

        void paySuccess(String msg);/*支付成功*/

        void orderDownError(String message);/*下单异常*/
    }

    interface Presenter extends XContract.Presenter {
        void queryBalance();/*查询账户余额*/

        void orderDown(int paytype, double totalPrice, String bookIds, String scIds);/*购买*/
    }
}
