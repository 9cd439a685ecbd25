/*
 * Sends the blank-homework requests over HTTP with OkGo: the teacher's classes, the server time,
 * and a multipart upload that publishes the homework with its files. Each call reads the token and
 * the stored student id from SP4Obj and sends them as token and userId. Each then passes the
 * EduResponse body, or a converted error, to the caller's listener. The class and time requests
 * are tagged with this model and retried up to three times; the publish request sets neither.
 */
package com.tellelin.eduplus.view.blankhomework;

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

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 空白作业
 */
public class BlankHomeWorkModel implements BlankHomeWorkContract.Model {

    /**
     * 作业发布页面-获取老师教的班级
     *
     * @param listener 请求监听
     */
    @Override
    public void getClassByTeacherId(final RequestListenerImpl<List<HemingClassInfo>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        // The same stored id is sent as both userId and teacherId, so classes are looked up by the
        // logged-in account's id.
        String studentId = SP4Obj.getStudent().getStudentId();
        params.put("userId", studentId);
        params.put("token", token);
        // login_type falls back to "0" when nothing is stored under that key.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("teacherId", studentId);

        // tag(this) lets requests be cancelled by this model instance; retryCount(3) repeats a
        // failed connection up to three times before onError runs.
        OkGo.<EduResponse<List<HemingClassInfo>>>post("http://api.school.example:8020/homework/getClassByTeacher").tag(this).retryCount(3).params(params).execute(new JsonCallback<EduResponse<List<HemingClassInfo>>>() {

            @Override
            public void onSuccess(Response<EduResponse<List<HemingClassInfo>>> response) {
                super.onSuccess(response);
                // The listener receives the whole EduResponse wrapper, not only its data.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<HemingClassInfo>>> response) {
                super.onError(response);
                // ExceptionUtils.error converts the request's exception before it is handed to the
                // listener.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    /**
     * 获取系统时间
     *
     * @param listener 请求监听
     */
    @Override
    public void getSysTime(final RequestListenerImpl<SysTimestamp> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Uses GET, while the other two requests POST.
        OkGo.<EduResponse<SysTimestamp>>get("http://api.school.example:8020/baseData/getSysTime").tag(this).retryCount(3).params(params).execute(new JsonCallback<EduResponse<SysTimestamp>>() {

            @Override
            public void onSuccess(Response<EduResponse<SysTimestamp>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<SysTimestamp>> response) {
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    /**
     * 提交作业
     *
     * @param listener 请求监听
     */
    @Override
    public void saveBlankHomeWork(Long subjectId, String endTime, String startTime, Integer isNoEndTime, String homeworkName, Integer type, String classIds, String studentIds, String answerInfo, Map<String, List<String>> multiparts, final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();

        // An empty map adds no file parts; the request is still sent as multipart, carrying only
        // the text fields.
        for (Map.Entry<String, List<String>> entry : multiparts.entrySet()) {
            String key = entry.getKey();
            List<String> filePaths = entry.getValue();
            //每个文件以 "key,序号" 为名加入，序号从1开始
            for (int i = 0; i < filePaths.size(); i++) {
                // Example: key "img" with paths a and b gives parts "img,1" holding File(a) and
                // "img,2" holding File(b); the index restarts at 1 for each key.
                params.put(key + "," + (i + 1), new File(filePaths.get(i)));
            }
        }
        // type, subjectId and isNoEndTime are unboxed, so a null in any of them throws
        // NullPointerException before the request is built; the file params collected above are
        // added last.
        OkGo.<EduResponse<String>>post("http://api.school.example:8020/homework/publishBlankHomework").isMultipart(true).params("token", token).params("userId", studentId).params("type", type.intValue()).params("subjectId", subjectId.longValue()).params("endDate", endTime).params("startDate", startTime).params("isNoEndTime", isNoEndTime.intValue()).params("homeworkName", homeworkName).params("classIds", classIds).params("studentIds", studentIds).params("answerInfo", answerInfo).params(params).execute(new JsonCallback<EduResponse<String>>() {

            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                // A failure reaches the listener as the converted exception, as with the other two
                // requests.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

}
