/*
 * Performs the two network calls of phone binding with OkGo. sendVerification issues a GET with
 * the phone number, the fixed opType USER_REGISTER and the stored login type. phoneBinding POSTs
 * the student's id and token from SP4Obj together with the phone, the code and the login type.
 * Both pass the parsed body to the listener on success, and an exception converted by
 * ExceptionUtils on error.
 */
package com.tellelin.eduplus.view.phonebinding;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class PhoneBindingModel implements PhoneBindingContract.Model {
    // 发送验证码
    @Override
    public void sendVerification(String phoneNumber, RequestListenerImpl<String> listener) {

        HttpParams httpParams = new HttpParams();
        // No format check is made here; the activity validates the number before calling.
        httpParams.put("phoneNumber", phoneNumber);
        httpParams.put("opType", "USER_REGISTER");
        httpParams.put("type",SPUtils.getInstance().getString("login_type","0"));
        String urlVerification = "http://api.school.example:8020/user" + "/getVerifyCode";
        // This GET sets neither a tag nor a retry count, so OkGo's defaults apply.
        OkGo.<EduResponse<String>>get(urlVerification)
                .params(httpParams)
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

    // 绑定手机
    @Override
    public void phoneBinding(String phoneNumber, String verificationCode, RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        // The student is read before any request is made, so getStudent() must return a student; a
        // null result fails here, synchronously.
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("token", token);
        // The server field name is phoneNo here but phoneNumber in sendVerification.
        httpParams.put("phoneNo", phoneNumber);
        httpParams.put("verification", verificationCode);
        httpParams.put("type",SPUtils.getInstance().getString("login_type","0"));
        String urlVerification = "http://api.school.example:8020/user" + "/phoneBinding";
        // retryCount(3) lets OkGo retry the POST up to three more times before onError, and
        // tag(this) allows cancelling it by this model instance.
        OkGo.<EduResponse<String>>post(urlVerification)
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        // The exception is passed through ExceptionUtils.error before it reaches
                        // the listener.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
