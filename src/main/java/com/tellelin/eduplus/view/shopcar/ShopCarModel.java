/*
 * Sends the cart requests to the server with OkGo: one GET loads the cart list, and another
 * applies an operation given by optId and optType. Both read the token and student id from SP4Obj
 * and the login type from SPUtils. Each parses the body as an EduResponse through JsonCallback and
 * passes either the parsed body or an error message to the listener.
 */
package com.tellelin.eduplus.view.shopcar;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ShopCarModel implements ShopCarContract.Model {

    /**
     * 获取购物车数据
     *
     * @param listener
     */
    @Override
    public void getShopCar(RequestListenerImpl<List<BookBean>> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        // login_type falls back to "0" when nothing is stored.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Tagged with this model so the request can be cancelled by tag. OkGo retries a failing
        // request up to three times before onError runs.
        OkGo.<EduResponse<List<BookBean>>>get("http://api.bookstore.example:8020/user/shoppingCart")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<BookBean>>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<List<BookBean>>> response) {
                        super.onSuccess(response);
                        // The whole EduResponse goes to the listener; the presenter then inspects
                        // it to decide the outcome.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<BookBean>>> response) {
                        super.onError(response);
                        // ExceptionUtils.error turns the response's exception into the message
                        // that requestErr receives.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void delShopCar(String optId, String optType, RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        // optId identifies the cart entry and optType the operation; the activity passes "remove"
        // to delete an entry.
        params.put("optId", optId);
        params.put("optType", optType);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<String>>get("http://api.bookstore.example:8020/user/shoppingCartUpdate")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // Success here only means the reply was parsed. Whether the operation
                        // worked is judged from the EduResponse later.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
