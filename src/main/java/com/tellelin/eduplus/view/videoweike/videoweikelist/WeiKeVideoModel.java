/*
 * Sends the three HTTP GET requests behind WeiKeVideoContract.Model: a selection list for a parent
 * id and subject, the user's balance, and an order placement. Each method reads the token and
 * student id from SP4Obj and the login type from SPUtils, then builds HttpParams. OkGo's
 * JsonCallback parses the body into an EduResponse. Results go back only through the
 * RequestListenerImpl passed in: the parsed body to requestSuccess, or the failure's exception,
 * run through ExceptionUtils.error, to requestErr.
 */
package com.tellelin.eduplus.view.videoweike.videoweikelist;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

/**
 * Holds no fields, so one instance can serve any number of requests; each call builds its own
 * params and callback.
 */
public class WeiKeVideoModel implements WeiKeVideoContract.Model {
    @Override
    public void getWeiKeSelectInfo(String fid , String subjectId,  RequestListenerImpl<WeiKeSelect> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("fid",fid);
        params.put("subjectId",subjectId);
        // login_type falls back to "0" when it was never saved; all three requests use the same
        // key and default.
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // The request is tagged with this model so OkGo can look it up by tag; retryCount(2) lets
        // OkGo resend a failed call up to two more times before onError runs.
        OkGo.<EduResponse<WeiKeSelect>>get("http://api.eduservice.example:8020/weiKeVideo/weiKeVideoListBySubjectId").tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<WeiKeSelect>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<WeiKeSelect>> response) {
                        super.onSuccess(response);
                        // The whole EduResponse is passed on, not just its data, so the status and
                        // message fields still reach the listener.
                        listener.requestSuccess(response.body());
                    }


                    @Override
                    public void onError(Response<EduResponse<WeiKeSelect>> response) {

                        // Transport and parse failures end here; the exception goes through
                        // ExceptionUtils.error, and the result is handed to requestErr.
                        listener.requestErr(ExceptionUtils.error(response.getException()));

                    }
                });

    }

    @Override
    public void queryBalance(RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // Up to three retries here, one more than the list request.
        OkGo.<EduResponse<String>>get("http://api.eduservice.example:8020/user/getBalance").tag(this).
                retryCount(3).params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    @Override
    public void orderDown(int paymentType, double totalPrice, String bookIds, String scIds, RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        // totalPrice and paymentType are sent exactly as given; this method makes no range or sign
        // check on them.
        params.put("totalPrice", totalPrice);
        params.put("paymentType", paymentType);
        params.put("bookIds", bookIds);
        params.put("scIds", scIds);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // With retryCount(0), a failed order request is sent once and goes straight to onError,
        // with no automatic resend.
        OkGo.<EduResponse<String>>get("http://api.eduservice.example:8020/account/orderDown").tag(this).
                retryCount(0).params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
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
