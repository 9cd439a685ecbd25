/*
 * Defines the wallet screen's contract: the presenter's two requests, the model methods that
 * perform them with a listener, and the view's success and fail callbacks, which MyWalletActivity
 * implements to show the wallet and the recharge amounts.
 */
package com.tellelin.eduplus.view.mywallet;

import com.tellelin.eduplus.beans.Mywallet;
import com.tellelin.eduplus.beans.RechargeAmount;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class MyWalletContract {
    interface Model extends XContract.Model {
        void getMywallet(RequestListenerImpl<Mywallet> listener);
        void getRechargeAmount(RequestListenerImpl<List<RechargeAmount>> listener);
    }

    interface View extends XContract.View {
        void getMyWalletSuccess(Mywallet mywalletList);
        void getMyWalletFail(String msg);
        void getRechargeAmountSuccess(List<RechargeAmount> list);
        void getRechargeAmountFail(String msg);

    }

    interface Presenter extends XContract.Presenter {
        void getMywallet();
        void getRechargeAmount();
    }
}
