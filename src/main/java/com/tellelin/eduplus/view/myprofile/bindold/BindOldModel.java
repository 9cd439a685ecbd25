/*
 * Sends the two HTTP requests of the binding flow with OkGo: a GET that asks for an SMS code for
 * the phone, and a multipart POST that binds a username, phone, code and password to the stored
 * login. Each response body goes unchanged to the listener's requestSuccess. On failure,
 * ExceptionUtils.error turns the exception into a message that is passed to requestErr.
 */
package com.tellelin.eduplus.view.myprofile.bindold;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class BindOldModel implements BindOldContract.Model {
    @Override
    public void sendVerification(String phone, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        params.put("phoneNumber", phone);
        params.put("opType", "USER_BIND");
        OkGo.<EduResponse<String>>get("http://api.learnhub.example:8020/user/getVerifyCode")
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // The body is passed on as is; the server status inside it is read further
                        // along, not here.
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
    public void register(String userName, String phone, String verifyCode, String password, RequestListenerImpl<LoginBean> listener) {
        HttpParams params = new HttpParams();
        // userId, token and type come from stored login data, so a student must be stored, because
        // getStudent() is dereferenced directly; type falls back to "0" when no login_type was
        // saved.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("userName", userName);
        // The password is sent as its MD5 hex digest, not as typed.
        params.put("password", EncryptUtils.encryptMD5ToString(password));
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        // tag(this) marks the request with this model instance so it can be cancelled by that tag,
        // and retryCount(0) stops OkGo from resending a failed bind on its own.
        OkGo.<EduResponse<LoginBean>>post("http://api.learnhub.example:8020/user/bindOldUserNameForTenCent")
                .isMultipart(true)
                .tag(this)
                .retryCount(0)
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        LogUtils.d(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        // super.onError runs the callback's own error handling before the listener
                        // hears of the failure.
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                        LogUtils.d(response.getException());
                    }

                });
    }
}
