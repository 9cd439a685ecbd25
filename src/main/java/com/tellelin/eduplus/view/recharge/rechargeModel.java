/*
 * Sends a GET order request with userId, token, totalPrice, paymentType and the stored login type.
 * It passes the parsed body or an error message to the listener.
 */
package com.tellelin.eduplus.view.recharge;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

public class rechargeModel implements rechargeContract.Model {

    @Override
    public void orderDown(String payType,float price,RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        // getStudent() must not be null here, or the call throws before any request is sent.
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams param = new HttpParams();
        param.put("userId", userId);
        param.put("token", token);
        param.put("totalPrice", price);
        param.put("paymentType", payType);
        param.put("type", SPUtils.getInstance().getString("login_type","0"));

        // Tagged with this model so requests can be cancelled by tag through OkGo. retryCount(0)
        // means a failed call is reported at once, with no retry.
        GetRequest<EduResponse<String>> data = OkGo.<EduResponse<String>>get("http://api.payserver.example:8020/account/orderDown")
                .tag(this)
                .retryCount(0)
                .params(param);
        data.execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                // The super calls keep JsonCallback's own handling before the listener is
                // notified.
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);

                // The request's exception is turned into a message string for the listener's
                // requestErr.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

}
