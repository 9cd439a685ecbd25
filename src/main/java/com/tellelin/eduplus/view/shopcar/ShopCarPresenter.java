/*
 * Connects ShopCarModel to ShopCarActivity for loading and deleting cart entries. Each call gives
 * the model a RequestListenerImpl bound to this presenter. A transport error reaches onErr, while
 * a parsed EduResponse goes to a new RequestSuccessListenerImpl whose overrides choose the view
 * callback. Loading treats a no-data reply as a successful load, whereas deleting ignores it.
 * Authentication failures are left to the base handling and reach no view callback here.
 */
package com.tellelin.eduplus.view.shopcar;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class ShopCarPresenter extends XBasePresenter<ShopCarContract.View, ShopCarModel> implements ShopCarContract.Presenter {

    @Override
    public void getShopCar() {
        model.getShopCar(new RequestListenerImpl<List<BookBean>>(ShopCarPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<List<BookBean>> response) {
                // Created only for this response and not kept; the overrides below are this
                // method's whole handling of the reply.
                new RequestSuccessListenerImpl<List<BookBean>>(response) {

                    @Override
                    protected void onSuccess(String message, List<BookBean> data) {
                        view.getShopCarSuccess(data);
                    }

                    @Override
                    protected void onNoData_4(String message, List<BookBean> data) {
                        // A no-data reply still calls getShopCarSuccess, so the screen replaces
                        // its list instead of showing an error.
                        view.getShopCarSuccess(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, List<BookBean> data) {
                        // Only defers to the base class; neither view callback runs, so this
                        // screen shows no toast from here.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<BookBean> data) {
                        view.getShopCarFail(message);
                    }

                    @Override
                    protected void onFail_0(String message, List<BookBean> data) {
                        view.getShopCarFail(message);
                    }

                };
            }

            @Override
            protected void onErr(String message) {
                view.getShopCarFail(message);
            }
        });
    }

    @Override
    public void delShopCar(String scId, String optType) {
        model.delShopCar(scId, optType, new RequestListenerImpl<String>(ShopCarPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // scId is the captured argument, telling the view which row the server
                        // removed.
                        view.delShopCarBookSuccess(scId, message);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.delShopCarBookFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.delShopCarBookFail(message);
                    }

                    // Left empty: a no-data reply to a delete leaves the row in place and shows no
                    // message.
                    @Override
                    protected void onNoData_4(String message, String data) {
                    }
                };
            }

            @Override
            protected void onErr(String message) {
                // Transport errors take the same failure path as server-side failures.
                view.delShopCarBookFail(message);
            }
        });
    }
}
