/*
 * Fetches three things over HTTP with OkGo GET requests: the logged-in student's profile, the
 * student's pending homework count, and the latest app version. The first two read the student id
 * and token from SP4Obj and the login type from the default SPUtils preferences, and send them as
 * query parameters. Each result goes back through the caller's RequestListenerImpl. On success the
 * listener gets the whole EduResponse body; on failure it gets the exception after
 * ExceptionUtils.error converts it. The class keeps no state, and each call returns before its
 * reply arrives.
 */
package com.tellelin.eduplus.view.fragmentmy8;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class FragmentMyModel implements FragmentMyContract.Model {


    /**
     * Requires a stored student and token, because the student id is read from getStudent() before
     * the request is built. The listener is called later, from the callback, not before this
     * method returns.
     */
    @Override
    public void getUserInfo(RequestListenerImpl<LoginBean.StudentBean> listener) {
        String userId = SP4Obj.getStudent().getStudentId();
        String token = SP4Obj.getToken();

        HttpParams params = new HttpParams();
        // The empty boolean array passes no replace flag, so HttpParams uses its default handling
        // for a repeated key.
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        // When no login type was saved, "0" is sent, so this parameter is never left out.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        // Because this is a GET, OkGo puts the params into the URL query string.
        OkGo.<EduResponse<LoginBean.StudentBean>>get("http://api.app.example:8020/user/userInfo")
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean.StudentBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean.StudentBean>> response) {
                        super.onSuccess(response);
                        // The whole wrapper is passed on, not only its data, so the receiver also
                        // gets the response's message.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean.StudentBean>> response) {
                        super.onError(response);

                        // The failure is logged first. ExceptionUtils.error then converts the
                        // exception into the form that requestErr takes.
                        LogUtils.d(response.getException());
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void countHomeworkToDo(RequestListenerImpl<String> listener) {
        String userId = SP4Obj.getStudent().getStudentId();
        String token = SP4Obj.getToken();

        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        OkGo.<EduResponse<String>>get("http://api.app.example:8020/user/countHomeworkToDo")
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

                        LogUtils.d(response.getException());
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void appUpdate(RequestListenerImpl<Version> listener) {
        // Sends no parameters, so unlike the other two requests it does not need a stored student
        // or token.
        OkGo.<EduResponse<Version>>get("http://api.app.example:8020/version/getLatestVersion")
                .execute(new JsonCallback<EduResponse<Version>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Version>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<Version>> response) {
                        super.onError(response);
                        // Unlike the other two error callbacks, this one reports the error without
                        // logging it.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
