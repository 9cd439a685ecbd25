/*
 * Network side of registration: two OkGo requests, one asking the server to send a verification
 * code to a phone and one submitting the account. Both put the stored login_type preference,
 * defaulting to "0", into a type parameter, and both report back only through the given listener:
 * a parsed EduResponse goes to requestSuccess, while a failed request is turned into a message by
 * ExceptionUtils and goes to requestErr.
 */
package com.tellelin.eduplus.view.register;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class registerModel implements registerContract.Model {
    @Override
    public void sendVerification(String sPhone, RequestListenerImpl<String> l) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", sPhone);
        params.put("opType","USER_REGISTER");
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<String>>get("http://api.school.example:8020" + "/user/getVerifyCode")
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        l.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        // The base callback's error handling runs first, then the exception
                        // becomes the text the presenter passes to the view.
                        super.onError(response);
                        l.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void register(String sUsername, String sName, String sPhone, String verifyCode, String sPassword, RequestListenerImpl<String> l) {
        HttpParams params = new HttpParams();
        params.put("sUsername", sUsername);
        params.put("sName", sName);
        params.put("sPhone", sPhone);
        params.put("verifyCode", verifyCode);
        // Only the MD5 hex digest of the password is put in the request, not the plain text.
        params.put("sPassword", EncryptUtils.encryptMD5ToString(sPassword));
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Sent as multipart form data, tagged with this model so it can be cancelled by tag, and
        // retried up to three times on failure.
        OkGo.<EduResponse<String>>post("http://api.school.example:8020" + "/user/userRegister")
                .isMultipart(true)
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        LogUtils.d(response.body());
                        l.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        l.requestErr(ExceptionUtils.error(response.getException()));
                        LogUtils.d(response.getException());
                    }
                });
    }


}
