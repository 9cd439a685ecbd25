/*
 * Sends a password change to the server. It collects the stored token, student id and username,
 * puts both passwords in the form as MD5 hex and the new one also as typed, and posts them. The
 * reply, or the request error turned into a message, goes to the listener the presenter supplied.
 */
package com.tellelin.eduplus.view.editpwd;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class editpwdModel implements editpwdContract.Model{

    //修改密码
    @Override
    public void editPwd(String oldPwd, String newPwd, final RequestListenerImpl<String> listener) {

        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        String userName = SP4Obj.getStudent().getSUsername();

        HttpParams params = new HttpParams();
        params.put("username", userName);
        params.put("oldPassword", EncryptUtils.encryptMD5ToString(oldPwd));
        params.put("token", token);
        params.put("userId", userId);
        params.put("newPassword", EncryptUtils.encryptMD5ToString(newPwd));
        params.put("npt", newPwd);
        // Defaults to "0" when no login_type has been saved.
        params.put("type", SPUtils.getInstance().getString("login_type","0"));//从什么途径登录的就怎么发送type

        OkGo.<EduResponse<String>>post("http://api.service.example:8020/user/resetPassword")
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        // The request's exception is converted by ExceptionUtils.error before it
                        // reaches the listener.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
