/*
 * Declares the shopping-cart MVP interfaces. The presenter exposes loading and deleting, the model
 * performs each request and reports to a RequestListenerImpl, and the view gets a success or
 * failure callback for each operation.
 */
package com.tellelin.eduplus.view.shopcar;

import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class ShopCarContract {

    interface View extends XContract.View {
        void getShopCarSuccess(List<BookBean> data);

        void getShopCarFail(String message);

        /**
         * scId is handed back so the view can remove the matching row locally without reloading
         * the cart.
         */
        void delShopCarBookSuccess(String scId, String message);
        void delShopCarBookFail(String message);
    }

    interface Model extends XContract.Model {
        void getShopCar(RequestListenerImpl<List<BookBean>> requestListener);

        void delShopCar(String optId, String optType, RequestListenerImpl<String> requestListener);
    }

    interface Presenter extends XContract.Presenter {
        void getShopCar();
        void delShopCar(String optId, String optTyp);
    }
}
