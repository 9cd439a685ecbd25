/*
 * Sends the parent-publish requests over HTTP with OkGo: creating homework, publishing one
 * homework by id, and reading the server time. Each method attaches the same identity fields (the
 * stored student's id, the stored token and the saved login type), then runs the request with up
 * to three retries and reports to the listener. A success hands the whole response body to
 * requestSuccess. An error turns the response's exception into text via ExceptionUtils.error for
 * requestErr.
 */
package com.tellelin.eduplus.view.homeworkpublish.parentpublish;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class ParentPublishModel implements ParentPublishContract.Model {
    @Override
    public void saveHomework(String isNoEndTimeStr, String homeworkNameStr,
                             String startTimeStr, String endTimeStr,
                             Long paperId, Long subjectId, RequestListenerImpl<Long> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        // SP4Obj.getStudent() is dereferenced directly, so a stored student must exist before any
        // request is built.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        // When no login type has been saved, "0" is sent.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("homeworkName", homeworkNameStr);
        params.put("startDate", startTimeStr);
        params.put("endDate", endTimeStr);
        // Both ids are unboxed, so neither may be null; the activity passes getLongExtra values,
        // which default to 0.
        params.put("paperId", paperId.longValue());
        params.put("subjectId", subjectId.longValue());
//        0不是无截止日期，1是无截止日期
        params.put("isNoEndTime", isNoEndTimeStr);
        // Tagging with this model lets pending requests be cancelled through OkGo by that tag;
        // retryCount(3) repeats a failed call up to three times before onError runs.
        OkGo.<EduResponse<Long>>post("http://api.homework-service.example:8020/homework/createHomeworkByParent")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<Long>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Long>> response) {
                        // The super call runs JsonCallback's own handling before the body is
                        // forwarded; the body is the EduResponse wrapper, not the bare id.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<Long>> response) {
                        super.onError(response);
                        // Failures, including those still failing after the retries, reach the
                        // listener as a message built from the exception.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void publishHomework(Long homeworkId, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Beyond the identity fields, only the homework id is added.
        params.put("homeworkId", homeworkId.longValue());
        OkGo.<EduResponse<String>>post("http://api.homework-service.example:8020/homework/homeworkPublishByStartdate")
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
    public void getSysTime(RequestListenerImpl<SysTimestamp> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Unlike the two posts, the server time is fetched with GET, so the same parameters travel
        // in the query string.
        OkGo.<EduResponse<SysTimestamp>>get("http://api.homework-service.example:8020/baseData/getSysTime")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<SysTimestamp>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<SysTimestamp>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<SysTimestamp>> response) {
                        super.onError(response);
                        // The response, its message and its body are logged under the tag TAG
                        // before the error is passed on.
                        Log.e("TAG", "onError: " + response.toString());
                        Log.e("TAG", "onError: " + response.message());
                        Log.e("TAG", "onError: " + response.body());
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
