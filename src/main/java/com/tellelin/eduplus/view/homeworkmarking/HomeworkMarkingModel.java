/*
 * Sends the homework-marking screen's two POST requests and relays the responses to a
 * RequestListenerImpl. Each method builds form parameters from the logged-in user's id, token and
 * stored login type, then adds its own ids. It posts with up to three retries and forwards either
 * the parsed response body or an error message from ExceptionUtils. Requests are tagged with this
 * model instance, so OkGo can cancel them as a group.
 */
package com.tellelin.eduplus.view.homeworkmarking;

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

public class HomeworkMarkingModel implements HomeworkMarkingContract.Model {

    @Override
    public void getClassesByHomeworkId(Long homeworkId, final RequestListenerImpl<List<HemingClassInfo>> requestListener) {
        HttpParams params = new HttpParams();

        // The session is read on every call, and getStudent() is dereferenced, so a missing
        // student throws before any request is sent.
        String token = SP4Obj.getToken();
        String id = SP4Obj.getStudent().getStudentId();

        params.put("userId", id);
        params.put("token", token);
        // Falls back to "0" when no login type has been stored.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("homeworkId", homeworkId);

        // retryCount(3) lets OkGo retry a failed request up to three times before onError runs.
        // tag(this) allows cancelling by this model.
        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.school.example:8020/homework/getClassesByHomeworkId")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<List<HemingClassInfo>>> response) {
                        // The superclass handling runs first, before the result is handed on.
                        super.onSuccess(response);
                        // The whole EduResponse envelope is passed on, and the presenter
                        // interprets its status.
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<HemingClassInfo>>> response) {
                        super.onError(response);
                        // Network and parsing failures reach the caller only as a message string.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void getStudentLIst(Long classId, Long homeworkId, Integer hasSubmit, final RequestListenerImpl<List<UserStudent>> requestListener) {
        HttpParams params = new HttpParams();

        String token = SP4Obj.getToken();
        String id = SP4Obj.getStudent().getStudentId();

        params.put("userId", id);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("homeworkId", homeworkId);
        // classId and hasSubmit narrow the list to one class and one submission state within the
        // homework.
        params.put("classId", classId);
        params.put("hasSubmit", hasSubmit);

        OkGo.<EduResponse<List<UserStudent>>>post("http://api.school.example:8020/homework/selectStudentByClassIdAndHomeworkId")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<UserStudent>>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<List<UserStudent>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<UserStudent>>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
