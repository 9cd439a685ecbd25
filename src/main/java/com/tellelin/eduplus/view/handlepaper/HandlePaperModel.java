/*
 * Sends the handle-paper requests as asynchronous OkGo POST calls, each built the same way. Every
 * request carries the stored student id, token and login type, then its own parameters. It is
 * tagged with this model, retried up to three times, and parsed by JsonCallback into an
 * EduResponse. On success the whole response body goes to listener.requestSuccess. On error,
 * ExceptionUtils turns the exception into the message passed to requestErr. Each method returns at
 * once, and its result arrives later through these callbacks.
 */
package com.tellelin.eduplus.view.handlepaper;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.QuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

/**
 * HandlePaperModel
 * 请求方法
 */

public class HandlePaperModel implements HandlePaperContract.Model {
    /**
     * Posts kpId, chId and the subject, sent under the subjectId key, and hands the parsed list of
     * question types back through the listener.
     */
    @Override
    public void getQuestionType(String kpId, String chId, long subject, final RequestListenerImpl<List<QuestionType>> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        // The result of SP4Obj.getStudent() is dereferenced without a check, so a student must be
        // stored before any of these requests is built.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("kpId", kpId);
        params.put("chId", chId);
        params.put("subjectId", subject);
        // The login type comes from preferences and defaults to "0" when nothing is stored under
        // login_type.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Tagging with this model groups its requests under one tag, which OkGo can cancel
        // together; retryCount(3) repeats a failed call up to three more times.
        PostRequest<EduResponse<List<QuestionType>>> request = OkGo.<EduResponse<List<QuestionType>>>post("http://api.server.example:8020/handlePaper/getQuestionType")
                .tag(this)
                .retryCount(3)
                .params(params);
        request.execute(new JsonCallback<EduResponse<List<QuestionType>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<QuestionType>>> response) {
                // The parent callback runs before the listener, so JsonCallback's own handling
                // always happens first.
                super.onSuccess(response);
                // The body is passed on unchanged; reading its status and data is left to the
                // presenter's listener.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<QuestionType>>> response) {
                super.onError(response);
                // Only a message string reaches the listener, derived from the exception on the
                // response.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });

    }

    @Override
    public void cancelCollectionQuestion(long questionId, final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Cancelling needs only the question id besides the common user fields; no subject is
        // sent.
        params.put("questionId", questionId);
        PostRequest<EduResponse<String>> request = OkGo.<EduResponse<String>>post("http://api.server.example:8020/handlePaper/cancelCollectionQuestion")
                .tag(this)
                .retryCount(3)
                .params(params);
        request.execute(new JsonCallback<EduResponse<String>>() {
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
    public void saveCollectionQuestion(long questionId, long subjectId, int type, final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("questionId", questionId);
        params.put("subjectId", subjectId);
        // Two type values go out: "type" holds the stored login type, while the caller's type
        // argument is sent as userType.
        params.put("userType", type);
        PostRequest<EduResponse<String>> request = OkGo.<EduResponse<String>>post("http://api.server.example:8020/handlePaper/saveCollectionQuestion")
                .tag(this)
                .retryCount(3)
                .params(params);
        request.execute(new JsonCallback<EduResponse<String>>() {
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
}
