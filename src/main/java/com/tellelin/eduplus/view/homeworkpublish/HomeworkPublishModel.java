/*
 * Sends the homework publish screen's four HTTP requests with OkGo and hands each parsed
 * EduResponse to a RequestListenerImpl. Every request first builds the same login parameters: the
 * stored token, the stored student's id as userId, and the login type. Transport or parse failures
 * become a message passed to requestErr; server replies that parse go to requestSuccess unchanged,
 * so interpreting the status is left to the caller. Each request is tagged with this model
 * instance, so it can be cancelled by tag, and is retried up to three times.
 */
package com.tellelin.eduplus.view.homeworkpublish;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 作业发布M实现
 */
public class HomeworkPublishModel implements HomeworkPublishContract.Model {
    /**
     * The logged-in user's student id is sent both as userId and as teacherId, so the list is
     * always the current user's own classes.
     */
    @Override
    public void getClassByTeacherId(RequestListenerImpl<List<HemingClassInfo>> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        // Needs a stored login: if SP4Obj.getStudent() returns null, this throws before any
        // request is sent.
        String userId = SP4Obj.getStudent().getStudentId();
        params.put("userId", userId);
        params.put("token", token);
        // Falls back to "0" when no login_type has been saved.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("teacherId", userId);
        // JsonCallback parses the body into an EduResponse holding a list of classes.
        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.service.example:8020/homework/getClassByTeacher").tag(this).retryCount(3).params(params).execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<HemingClassInfo>>> response) {
                // The super call keeps JsonCallback's own handling before the body is forwarded.
                super.onSuccess(response);
                requestListener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<HemingClassInfo>>> response) {
                super.onError(response);
                // The exception is turned into display text here, so listeners see only a string,
                // not the exception.
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });

    }

    /**
     * Passes every field through as a form parameter without checking it; strings such as classIds
     * and studentIds go out exactly as given.
     */
    @Override
    public void saveHomework(String isNoEndTime, String homeworkName, String startDate, String endDate,
                             Long paperId, String classIds, String studentIds, Long subjectId, RequestListenerImpl<Long> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("homeworkName", homeworkName);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        // paperId and subjectId are unboxed, so a null value throws NullPointerException here and
        // no request is sent.
        params.put("paperId", paperId.longValue());
        params.put("classIds", classIds);
        params.put("studentIds", studentIds);
        params.put("subjectId", subjectId.longValue());
        // isNoEndTime is sent as text alongside endDate; endDate is sent even when isNoEndTime is
        // set.
        params.put("isNoEndTime", isNoEndTime);
        // A successful reply carries the new homework's id as a Long.
        OkGo.<EduResponse<Long>>post("http://api.service.example:8020/homework/createHomework").tag(this).retryCount(3).params(params).execute(new JsonCallback<EduResponse<Long>>() {
            @Override
            public void onSuccess(Response<EduResponse<Long>> response) {
                super.onSuccess(response);
                requestListener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<Long>> response) {
                super.onError(response);
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    /**
     * Sends only the login parameters plus the homework id; homeworkId must not be null because it
     * is unboxed.
     */
    @Override
    public void publishHomework(Long homeworkId, RequestListenerImpl<String> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("homeworkId", homeworkId.longValue());
        OkGo.<EduResponse<String>>post("http://api.service.example:8020/homework/homeworkPublishByStartdate").tag(this).retryCount(3).params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                requestListener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    /**
     * This is the only GET of the four; besides the login parameters it sends nothing, and the
     * server supplies its current time as a SysTimestamp.
     */
    @Override
    public void getSysTime(RequestListenerImpl<SysTimestamp> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<SysTimestamp>>get("http://api.service.example:8020/baseData/getSysTime").tag(this).retryCount(3).params(params).execute(new JsonCallback<EduResponse<SysTimestamp>>() {
            @Override
            public void onSuccess(Response<EduResponse<SysTimestamp>> response) {
                super.onSuccess(response);
                requestListener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<SysTimestamp>> response) {
                super.onError(response);
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }
}
