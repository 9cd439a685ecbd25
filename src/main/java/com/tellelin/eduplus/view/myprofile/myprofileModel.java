/*
 * Sends the profile screen's requests to the server with OkGo. Each parsed EduResponse, or an
 * error message, goes to the RequestListenerImpl given by the presenter. All four requests carry
 * the stored user id, token and login_type, and log-out and verify-out also send the stored
 * username and a hashed password. The calls are asynchronous: each method returns at once and the
 * listener is called later from the OkGo callback.
 */
package com.tellelin.eduplus.view.myprofile;

import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class myprofileModel implements myprofileContract.Model {


    @Override
    public void userInfoImprove(String photo, Date birthday, int sex, String mcity, String school,RequestListenerImpl<String> listener) {
        // Relies on SP4Obj having a stored student. The id and token read here are sent along with
        // every field below.
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        // A non-empty photo is taken as a local file path and sent as the multipart part named
        // request. The file is not checked here.
        if (!TextUtils.isEmpty(photo)) {
            File file=new File(photo);
            params.put("request", file);
        }
        // The stored login_type decides the birthday format. Type 2 sends yyyy-MM-dd, and any
        // other value, including the default 0 when nothing is stored, sends yyyyMMdd with no
        // separators.
        if (birthday!=null&&!SPUtils.getInstance().getString("login_type", "0").equals("2")){
            String brithdays = TimeUtils.date2String(birthday,new SimpleDateFormat("yyyyMMdd", Locale.getDefault()));
            params.put("birth", brithdays, new boolean[0]);
        }
        else if (birthday!=null&&SPUtils.getInstance().getString("login_type", "0").equals("2")){
            String brithdays = TimeUtils.date2String(birthday,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            params.put("birth", brithdays, new boolean[0]);
        }
        // -1 marks an unchanged sex, so it is left out. Any other int, including 0, is sent.
        if (sex!=-1){
            params.put("sex", sex, new boolean[0]);
        }
        // Null or empty school and region strings are omitted rather than sent as blank values.
        if (!StringUtils.isEmpty(school)){
            params.put("stageName", school, new boolean[0]);
        }
        if (!StringUtils.isEmpty(mcity)){
            params.put("regionName", mcity, new boolean[0]);
        }
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        // Multipart is forced so the optional photo file and the text fields travel in one form,
        // even when no photo was added.
        OkGo.<EduResponse<String>>post("http://api.product.example:8020/user/userInfoImprove")
                .params(params)
                .isMultipart(true)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The whole EduResponse is passed on, and the presenter's
                        // RequestSuccessListenerImpl decides what its contents mean.
                        listener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        LogUtils.d(response.getException());
                        // Failures are turned into a message string by ExceptionUtils before they
                        // reach requestErr.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }

                });
    }


    @Override
    public void getUserInfo(  RequestListenerImpl<LoginBean.StudentBean> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type",SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        OkGo.<EduResponse<LoginBean.StudentBean>>get("http://api.product.example:8020/user/userInfo")
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean.StudentBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean.StudentBean>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean.StudentBean>> response) {
                        super.onError(response);
                        LogUtils.d(response.getException());
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }

                });
    }

    @Override
    public void userlogOut( String password,RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type",SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        // The username comes from the stored student rather than from the caller, so the caller
        // supplies only the password.
        params.put("username", SP4Obj.getStudent().getSUsername(), new boolean[0]);
        // The password is sent as the MD5 hex string produced by EncryptUtils, not as entered.
        params.put("password", EncryptUtils.encryptMD5ToString(password), new boolean[0]);
        // Tagged with this model instance and retried up to three times on failure.
        OkGo.<EduResponse<String>>post("http://api.product.example:8020/user/logOut")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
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
    public void userverifyOut(String verifyCode,String password,RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type",SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        params.put("username", SP4Obj.getStudent().getSUsername(), new boolean[0]);
        params.put("password", EncryptUtils.encryptMD5ToString(password), new boolean[0]);
        // Same fields as userlogOut, plus verifyCode.
        params.put("verifyCode", verifyCode, new boolean[0]);
        OkGo.<EduResponse<String>>post("http://api.product.example:8020/user/verifyOut")
                .tag(this)
                .retryCount(0)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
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
