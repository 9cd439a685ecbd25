/*
 * Sends the two account-recovery requests with OkGo: a GET that asks for a verification code and a
 * POST that retrieves the account. Both requests parse the reply into EduResponse<String> through
 * JsonCallback. On success the parsed body goes to the listener, and on error the result of
 * ExceptionUtils.error on the exception goes to requestErr.
 */
package com.tellelin.eduplus.view.forgetpwd.forgetaccount;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ForgetAccountModel implements ForgetAccountContract.Model{


    @Override
    public void sendVerification(String phoneNumber, RequestListenerImpl<String> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phoneNumber",phoneNumber);
        // The same opType value is also sent with the account request in forgetAcount.
        httpParams.put("opType","FORGET_ACCOUNT");
        OkGo.<EduResponse<String>>get("http://api.app.example:8020/user/getVerifyCode")
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void forgetAcount(String phoneNo, String verification, RequestListenerImpl<String> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phoneNo",phoneNo);
        httpParams.put("verification",verification);
        httpParams.put("opType", "FORGET_ACCOUNT");
        // Reads the stored login type through SPUtils and falls back to "0" when no value has been
        // saved.
        String type = SPUtils.getInstance().getString("login_type", "0");
        httpParams.put("type",type);
        // tag(this) marks the request with this model so it can be cancelled by tag, and
        // retryCount(3) lets OkGo retry a failed request up to three times.
        OkGo.<EduResponse<String>>post("http://api.app.example:8020/user/retrieveAccount")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // Runs JsonCallback's own success handling before forwarding the body to
                        // the listener.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
