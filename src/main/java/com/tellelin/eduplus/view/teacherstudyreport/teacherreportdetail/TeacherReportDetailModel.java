/*
 * Fetches teacher-report data over HTTP with OkGo: the teacher's classes, the students in one
 * class, and question-error records for one student or a whole class in a subject. Each method
 * builds the same base parameters from stored session data, namely the user id from SP4Obj's
 * student, the token, and the login type from SPUtils. It then adds its own ids and posts
 * asynchronously. Results reach the caller's listener as the whole EduResponse on success or as a
 * converted exception on failure; nothing is returned directly and no state is kept between calls.
 */
package com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail;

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
import com.lzy.okgo.request.PostRequest;

import java.util.List;
import java.util.Map;

public class TeacherReportDetailModel implements TeacherReportDetailContract.Model {

    /**
     * 获取老师所教 班级
     * @param sl
     */
    @Override
    public void getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> sl) {
        // Session values are read when the method is called, not cached, so each request carries
        // whatever SP4Obj holds at that moment; if getStudent() returns null the call throws here
        // before anything is sent.
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();

        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        // login_type falls back to "0" when nothing has been stored under that key; the empty
        // boolean array passes no replace flag, so HttpParams applies its default for repeated
        // keys.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        // Tagging with this model instance lets its pending requests be cancelled together by tag,
        // and retryCount(3) asks OkGo to retry a failed request up to three times before onError
        // runs.
        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.school.example:8020/teacherStudyReport/getTeacherClasses")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<HemingClassInfo>>> response) {
                        // The base callback runs first, then the entire EduResponse, with its
                        // status and message, goes to the listener; deciding whether that status
                        // means success is left to the caller.
                        super.onSuccess(response);
                        sl.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<HemingClassInfo>>> response) {
                        super.onError(response);
                        // On failure the listener gets only what ExceptionUtils.error makes of the
                        // exception, never a response body.
                        sl.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }

    /**
     * 获取班级下的学生
     * @param classId
     * @param sl
     */
    @Override
    public void getClassStudents(Long classId, RequestListenerImpl<List<UserStudent>> sl) {
        // Same base parameters as getTeacherClasses plus classId; the callbacks match that method
        // apart from the list element type.
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("classId", classId, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        OkGo.<EduResponse<List<UserStudent>>>post("http://api.school.example:8020/teacherStudyReport/getStudentInClass")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<UserStudent>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<UserStudent>>> response) {
                        super.onSuccess(response);
                        sl.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<UserStudent>>> response) {
                        super.onError(response);
                        sl.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Posts studentId and subjectId with the session parameters and returns a string-to-string
     * map; this code reads none of its keys, so their meaning is set entirely by the server and
     * the view.
     */
    @Override
    public void getStudentReport(Long studentId, Long subjectId, RequestListenerImpl<Map<String, String>> sl) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("studentId", studentId, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        // Same tag, retry and callback pattern as the list requests, only the payload type
        // differs.
        OkGo.<EduResponse<Map<String, String>>>post("http://api.school.example:8020/teacherStudyReport/getQuestionErrorRecord")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        super.onSuccess(response);
                        sl.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<Map<String, String>>> response) {
                        super.onError(response);
                        sl.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Same as getStudentReport but keyed by classId instead of studentId, requesting the
     * class-wide record with the same map result type.
     */
    @Override
    public void getClassReport(Long classId, Long subjectId, RequestListenerImpl<Map<String, String>> sl) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId(), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("classId", classId, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);

        OkGo.<EduResponse<Map<String, String>>>post("http://api.school.example:8020/teacherStudyReport/getClassQuestionErrorRecord")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Map<String, String>>> response) {
                        super.onSuccess(response);
                        sl.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<Map<String, String>>> response) {
                        super.onError(response);
                        // As in the other three methods, errors are converted and forwarded
                        // without retrying beyond OkGo's own retry count.
                        sl.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


}
