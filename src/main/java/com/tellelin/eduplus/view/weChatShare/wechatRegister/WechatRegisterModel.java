/*
 * Sends the two HTTP requests through OkGo and passes each result to the listener. On success the
 * listener gets the whole EduResponse body. On error it gets the message that ExceptionUtils.error
 * builds from the exception. The verification code request is a GET with the phone and an
 * operation type. Registration is a multipart POST carrying the form fields, the profile ids and a
 * login type read from SharedPreferences.
 */
package com.tellelin.eduplus.view.weChatShare.wechatRegister;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class WechatRegisterModel implements WechatRegisterContract.Model {
    @Override
    public void sendVerification(String phoneNum, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        // Read by the server together with opType to decide where the code goes.
        params.put("phoneNumber", phoneNum);
        // 验证码类型为用户注册
        params.put("opType", "USER_REGISTER");
        OkGo.<EduResponse<String>>get("http://api.service.example:8020/user/getVerifyCode")
                .params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                // Runs JsonCallback's own error handling before the listener is told.
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    @Override
    public void register(String username, String nickname, String phoneNum, String verificationCode,
                         String password, String unionId, String openId, String city, String sex, RequestListenerImpl<LoginBean> listener) {
        HttpParams params = new HttpParams();
        params.put("sName", nickname);
        params.put("sUsername", username);
        // The password is sent as the hex string of its MD5 digest, not as the typed text.
        params.put("sPassword", EncryptUtils.encryptMD5ToString(password));
        params.put("sPhone", phoneNum);
        params.put("verifyCode", verificationCode);
        params.put("unionId", unionId);
        params.put("openId", openId);
        params.put("city", city);
        params.put("sex", sex);
        // Read from the default SPUtils store under "login_type"; "0" is used when the key is
        // absent.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // tag(this) marks the request with this model instance. retryCount(0) disables OkGo's
        // automatic retries, so a failure is reported once and the registration is not sent again.
        OkGo.<EduResponse<LoginBean>>post("http://api.service.example:8020/user/userWeChatRegister")
                .isMultipart(true)
                .tag(this)
                .retryCount(0)
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        // Logs the raw response before passing its body on.
                        LogUtils.d(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                        LogUtils.d(response.getException());
                    }
                });
    }
}
