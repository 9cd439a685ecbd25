/*
 * Fetches the signed-in student's wallet and the list of recharge amounts with two GET requests
 * built on the same three parameters. Those parameters are the stored student id as userId, the
 * saved token, and the login_type preference (default "0") as type. Each response body is passed
 * unchanged to the caller's listener. Any failure is turned into a message by ExceptionUtils
 * before it reaches requestErr. Callers supply the listener, so the model keeps no state between
 * calls.
 */
package com.tellelin.eduplus.view.mywallet;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.Mywallet;
import com.tellelin.eduplus.beans.RechargeAmount;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MyWalletModel implements MyWalletContract.Model {




    @Override
    public void getMywallet(RequestListenerImpl<Mywallet> listener) {
        // Token and student id are read from stored session data on every call, so a later login
        // is picked up by the next request.
        String sToken = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();

        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", studentId);
        httpParams.put("token", sToken);
        httpParams.put("type", SPUtils.getInstance().getString("login_type","0"));

        // Tagging the request with this model lets OkGo cancel it by tag, and a failed request is
        // retried up to three times before onError fires.
        OkGo.<EduResponse<Mywallet>>get("http://api.learning-portal.example:8020/user/account")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<Mywallet>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Mywallet>> response) {
                        // The base callback's onSuccess runs first, then the body is handed to the
                        // listener.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<Mywallet>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }

    @Override
    public void getRechargeAmount(RequestListenerImpl<List<RechargeAmount>> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        httpParams.put("type", SPUtils.getInstance().getString("login_type","0"));
        // Same parameters as the wallet request, but this one is retried at most twice.
        OkGo.<EduResponse<List<RechargeAmount>>>get("http://api.learning-portal.example:8020/account/getRechargeAmount")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<RechargeAmount>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<RechargeAmount>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<RechargeAmount>>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


}
