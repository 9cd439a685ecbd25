/*
 * Sends the two network requests of the reset flow with OkGo: a GET asking for a verification code
 * and a POST submitting the new password. Both add the login_type preference as the type
 * parameter. Results go to the supplied listener, the parsed body on success and an error message
 * on failure. Neither method returns a result; execute finishes later through the callback.
 */
package com.tellelin.eduplus.view.forgetpwd;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

public class ForgetPWDModel implements ForgetPWDContract.Model {
    @Override
    public void sendVerification(String phone, final RequestListenerImpl<String> listener) {

        HttpParams params = new HttpParams();
        params.put("phoneNumber", phone,new boolean[0]);
        params.put("opType","PASSWORD_MODIFY",new boolean[0]);
        // Reads the stored login_type preference, falling back to "0" when none was saved;
        // forgetPwd repeats the same lookup.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);
        GetRequest<EduResponse<String>> stringGetRequest = OkGo.<EduResponse<String>>get("http://api.service.example:8020/user/getVerifyCode")
                .params(params);
        stringGetRequest.execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                // The whole EduResponse body is forwarded; deciding success or failure from its
                // contents is left to the listener.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                // Request or parsing failures are turned into a message string by ExceptionUtils
                // before reaching the listener.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    @Override
    public void forgetPwd(String name, String edPhone, String verification_code, String edPwd, final RequestListenerImpl<String> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("username",name,new boolean[0]);
        // The phone goes under the key phone here, unlike phoneNumber in the code request.
        httpParams.put("phone",edPhone,new boolean[0]);
        httpParams.put("verifyCode",verification_code,new boolean[0]);
        httpParams.put("type",SPUtils.getInstance().getString("login_type", "0"),new boolean[0]);
        // The password is sent as its MD5 hex digest rather than as typed.
        httpParams.put("newPassword",EncryptUtils.encryptMD5ToString(edPwd),new boolean[0]);
        PostRequest<EduResponse<String>> stringGetRequest = OkGo.<EduResponse<String>>post("http://api.service.example:8020/user/retrievePassword")
                .params(httpParams);
        stringGetRequest.execute(new JsonCallback<EduResponse<String>>() {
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
}
