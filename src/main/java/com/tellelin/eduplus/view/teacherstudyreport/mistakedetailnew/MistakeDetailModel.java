/*
 * Builds and posts four teacher study-report requests through OkGo, and hands each parsed
 * EduResponse, or an error message, to a RequestListenerImpl. Every method starts from the same
 * base parameters: the stored token, the stored student's id sent as userId, and the login_type
 * preference, which defaults to "0". Each method then adds its own ids. Every request is tagged
 * with this model instance, but only the class-student and teacher-class lookups set three
 * retries. Results arrive asynchronously in a JsonCallback: success passes the whole envelope on,
 * and failure passes the message ExceptionUtils.error builds from the response's exception.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own, so each call reads the token and ids fresh from storage and picks up
 * the current login.
 */
public class MistakeDetailModel implements MistakeDetailContract.Model {

    /**
     * Posts classId with the base parameters and reports the envelope holding the class's student
     * list to the listener.
     */
    @Override
    public void getClassStudents(Long classId, final RequestListenerImpl<List<UserStudent>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        // userId comes from the stored student object, so one must be stored before any request; a
        // null from getStudent() throws here, before anything is sent.
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("classId", classId, new boolean[0]);
        // A missing login_type preference falls back to "0", so the type parameter is always sent.
        params.put("type", SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        // tag(this) lets OkGo cancel every request from this model by one tag; retryCount(3) has
        // OkGo try a failed call up to three more times before onError runs.
        OkGo.<EduResponse<List<UserStudent>>>post("http://api.school.example:8020/teacherStudyReport/getStudentInClass").tag(this).retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<List<UserStudent>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<UserStudent>>> response) {
                // The super call keeps JsonCallback's own success handling before the body is
                // passed on.
                super.onSuccess(response);
                // The whole envelope, status and message included, is handed over, so the listener
                // decides what counts as usable data.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<UserStudent>>> response) {
                super.onError(response);
                // The raw exception is turned into a message by ExceptionUtils.error before it
                // reaches the listener.
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });

    }

    /**
     * Sends only the base parameters, so the class list depends solely on the stored token and
     * userId.
     */
    @Override
    public void getTeacherClasses(final RequestListenerImpl<List<HemingClassInfo>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.school.example:8020/teacherStudyReport/getTeacherClasses").tag(this).retryCount(3)
                .params(params).execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {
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
     * Requests the analysis for one student and subject; unlike the two list calls, no retry count
     * is set, so a single failure goes straight to onError.
     */
    @Override
    public void getMistakeDetail(Long studentId, Long subjectId, final RequestListenerImpl<StudyReportRadar> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        params.put("studentId", studentId, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        OkGo.<EduResponse<StudyReportRadar>>post("http://api.school.example:8020/teacherStudyReport/knowledgePointAnalysisNew").tag(this)
                .params(params).execute(new JsonCallback<EduResponse<StudyReportRadar>>() {
            @Override
            public void onSuccess(Response<EduResponse<StudyReportRadar>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<StudyReportRadar>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }

    /**
     * Class-level counterpart of getMistakeDetail: classId replaces studentId, the reply is a
     * string-to-string map rather than a StudyReportRadar, and it is also sent without retries.
     */
    @Override
    public void getClassMistakeDetail(Long classId, Long subjectId, final RequestListenerImpl<Map<String, String>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type","0"), new boolean[0]);
        params.put("classId", classId, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        OkGo.<EduResponse<Map<String, String>>>post("http://api.school.example:8020/teacherStudyReport/knowledgePointErrorRateInfoList").tag(this)
                .params(params).execute(new JsonCallback<EduResponse<Map<String, String>>>() {
            @Override
            public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<Map<String, String>>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));

            }
        });
    }
}
