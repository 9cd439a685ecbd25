/*
 * Sends the three class requests with OkGo as GET calls to one host. Each call carries the stored
 * user id and token from SP4Obj and the login type from SPUtils, all read at call time. Each reply
 * body, an EduResponse wrapping the typed data, goes to the listener's requestSuccess; an error is
 * turned into a message by ExceptionUtils and sent to requestErr. The model keeps no state of its
 * own, and the listener decides what a reply means.
 */
package com.tellelin.eduplus.view.myclass;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.ClassInfo;
import com.tellelin.eduplus.beans.ClassStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MyClassModel implements MyClassContract.Model {


    /***
     * 通过学生id获取班级信息
     */
    @Override
    public void getClassInfoByStudent(final RequestListenerImpl<ClassStudent> listener) {
        String token = SP4Obj.getToken();
        // The id is read from the stored student, so a student must be saved before any of these
        // requests.
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("token", token);
        // login_type falls back to "0" when it was never stored.
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // tag(this) groups the request under this model so it can be cancelled by tag; this lookup
        // is retried up to three times.
        OkGo.<EduResponse<ClassStudent>>get("http://api.example:8020/user/getClassStudentInfo")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<ClassStudent>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<ClassStudent>> response) {
                        // The parent callback runs first. The whole wrapped body, status included,
                        // then goes to the listener.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<ClassStudent>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


    //通过班级id获取班级信息
    @Override
    public void getClassInfoByClassId(String id, final RequestListenerImpl<ClassInfo> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("token", token);
        // classId is the value the presenter received from ClassStudent.getClassId.
        httpParams.put("classId", id);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<ClassInfo>>get("http://api.example:8020/user/getMyClassInfo")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<ClassInfo>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<ClassInfo>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<ClassInfo>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


    //加入班级
    @Override
    public void joinClass(String classNo, final RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", userId);
        httpParams.put("token", token);
        httpParams.put("classNo", classNo);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Unlike the two lookups, the join request sets no retry count of its own, so it uses
        // OkGo's configured default.
        OkGo.<EduResponse<String>>get("http://api.example:8020/user/joinClass")
                .tag(this)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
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
