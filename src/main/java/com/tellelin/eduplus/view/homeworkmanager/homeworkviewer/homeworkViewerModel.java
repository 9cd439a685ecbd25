/*
 * Requests one homework's question list from the server with a POST carrying user id, token, login
 * type and homework id, then hands the result to the caller's listener. The success path passes
 * the whole EduResponse envelope on, which leaves status handling to the listener. The error path
 * first converts the OkGo exception with ExceptionUtils.error.
 */
package com.tellelin.eduplus.view.homeworkmanager.homeworkviewer;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class homeworkViewerModel implements homeworkViewerContract.Model {
    @Override
    public void getQuestionString(Long homeworkId, RequestListenerImpl<List<String>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // longValue unboxes the id, so a null homeworkId throws here before any request is sent.
        params.put("homeworkId", homeworkId.longValue());
        // tag(this) ties the request to this model instance for OkGo's tag lookups. retryCount(3)
        // lets a failed call be retried up to three times before onError runs.
        OkGo.<EduResponse<List<String>>>post("http://api.homework.example:8020/homework/selectHomeworkQuestionListByHomeworkId")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<String>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<String>>> response) {
                        // The super call runs JsonCallback's own handling before the listener is
                        // told.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<String>>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
