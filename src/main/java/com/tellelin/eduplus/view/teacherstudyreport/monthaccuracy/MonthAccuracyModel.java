/*
 * Fetches the data behind the monthly accuracy report over HTTP with OkGo: a teacher's classes,
 * the students of one class, and per-homework accuracy for either one student or a whole class.
 * Each method builds a fresh parameter set from the stored token, the stored student object's id
 * and the saved login type, adds its own ids, and posts asynchronously. Results come back through
 * the RequestListenerImpl it is given. On success it passes the whole EduResponse wrapper to
 * requestSuccess, and on failure it passes the exception, converted by ExceptionUtils, to
 * requestErr. No state is kept between calls, and the instance itself serves only as the OkGo tag.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;

/**
 * Methods return at once and report later through the listener, so callers cannot expect data when
 * a call returns.
 */
public class MonthAccuracyModel implements MonthAccuracyContract.Model {
    @Override
    public void getClassStudents(Long classId,RequestListenerImpl<List<UserStudent>> listener) {
        // Token and ids are read at call time, so a login change takes effect on the next request.
        // SP4Obj.getStudent() must return a stored student, or the call throws
        // NullPointerException before anything is sent.
        HttpParams httpParams = new HttpParams();
        String token = SP4Obj.getToken();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", token);
        httpParams.put("classId", classId);
        // login_type falls back to "0" when nothing has been saved under that key.
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // tag(this) ties the request to this model instance so OkGo.cancelTag on it can cancel the
        // request, and retryCount(3) lets OkGo retry up to three times before onError fires.
        OkGo.<EduResponse<List<UserStudent>>>post("http://api.product.example:8020/teacherStudyReport/getStudentInClass")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<UserStudent>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<UserStudent>>> response) {
                        // super runs JsonCallback's own handling first. The body is passed on
                        // still wrapped, which leaves status handling to the listener.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<UserStudent>>> response) {
                        super.onError(response);
                        // ExceptionUtils.error turns the failure's throwable into the form
                        // requestErr takes, so the listener never sees the raw response.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Sends only the shared token, user id and login type, so the reply depends on the logged-in
     * account alone.
     */
    @Override
    public void getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> listener) {
        HttpParams httpParams = new HttpParams();
        String token = SP4Obj.getToken();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", token);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.product.example:8020/teacherStudyReport/getTeacherClasses")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<HemingClassInfo>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<HemingClassInfo>>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Adds studentId and subjectId to the shared fields. The reply is a string-to-string map, so
     * any numbers in it arrive as text the view must parse.
     */
    @Override
    public void getPerHomeworkAccuracy(Long studentId, Long subjectId ,RequestListenerImpl<Map<String, String>> listener) {
            HttpParams httpParams = new HttpParams();
            String token = SP4Obj.getToken();
            httpParams.put("userId", SP4Obj.getStudent().getStudentId());
            httpParams.put("token", token);
            httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
            httpParams.put("studentId", studentId);
            httpParams.put("subjectId", subjectId);
            OkGo.<EduResponse<Map<String ,String>>>post("http://api.product.example:8020/teacherStudyReport/getPerHomeworkAccuracy")
                    .tag(this)
                    .retryCount(3)
                    .params(httpParams)
                    .execute(new JsonCallback<EduResponse<Map<String ,String>>>() {
                        @Override
                        public void onSuccess(Response<EduResponse<Map<String ,String>>> response) {
                            super.onSuccess(response);
                            listener.requestSuccess(response.body());
                        }

                        @Override
                        public void onError(Response<EduResponse<Map<String ,String>>> response) {
                            super.onError(response);
                            listener.requestErr(ExceptionUtils.error(response.getException()));
                        }
                    });

    }

    /**
     * Class-wide counterpart of getPerHomeworkAccuracy: classId replaces studentId and the request
     * goes to the class-average endpoint, returning the same map shape.
     */
    @Override
    public void getClassHomeworkAccuracy(Long classId,Long subjectId, RequestListenerImpl<Map<String, String>> listener) {
        HttpParams httpParams = new HttpParams();
        String token = SP4Obj.getToken();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", token);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        httpParams.put("classId", classId);
        httpParams.put("subjectId", subjectId);
        OkGo.<EduResponse<Map<String ,String>>>post("http://api.product.example:8020/teacherStudyReport/getClassHomeworkAvgAccuracy")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<Map<String ,String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String ,String>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<Map<String ,String>>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


}
