/*
 * Sends the login screen's three network requests with OkGo: password login, verification-code
 * login, and a request for a verification code. Each method builds form parameters, including a
 * login type read from SPUtils storage, then runs the request asynchronously. Results go back
 * through the listener the caller supplies. On success the listener gets the whole EduResponse,
 * and on failure it gets an error message built from the exception.
 */
package com.tellelin.eduplus.view.login;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class LoginModel implements LoginContract.Model{
    @Override
    public void login(String phone, String password, RequestListenerImpl<LoginBean> listener) {
        HttpParams params = new HttpParams();
        params.put("username", phone);
        // The login type comes from the stored "login_type" preference and falls back to "0" when
        // none has been saved; all three requests send it.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Only the MD5 hex digest of the password is placed in the parameters, never the raw text.
        params.put("password", EncryptUtils.encryptMD5ToString(password));
        // Tagged with this model so requests can be cancelled by tag, and retried up to three
        // times on failure.
        OkGo.<EduResponse<LoginBean>>post("http://api.learning.example:8020/user/loginNewTwo")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        super.onSuccess(response);
                        // The whole response wrapper goes to the listener, not just the bean, so
                        // the presenter can read its result fields and message.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        super.onError(response);
                        // A failure is reduced to a message string through ExceptionUtils; the
                        // response body is not passed on.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void loginByVeriCode(String phone, String verifyCode, RequestListenerImpl<LoginBean> listener) {
        // Same flow as password login, but it sends the phone and the plain code instead of a
        // username and a hashed password.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<LoginBean>>post("http://api.learning.example:8020/user/userLoginOfvericode")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void sendVerification(String phoneNumber, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phoneNumber);
        params.put("opType", "USER_REGISTER");
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // A GET request, so these parameters travel in the query string rather than a form body.
        OkGo.<EduResponse<String>>get("http://api.learning.example:8020/user/getVerifyCode")
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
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
