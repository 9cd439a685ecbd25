/*
 * Sends the selected questions to the server as a form POST and reports the result through the
 * given listener. The parameters are the stored student's id as userId, the stored token, and the
 * login type, which defaults to "0". The page's payload goes in as questionList, followed by the
 * given student and subject ids.
 */
package com.tellelin.eduplus.view.teacherstudyreport.showquestion;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class TeacherQuestionSeeModel implements TeacherQuestionSeeContract.Model {

    @Override
    public void saveQuestion(String data,String studentId,String subjectId, RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("questionList", data);
        params.put("studentId", studentId);
        params.put("subjectId", subjectId);
        // retryCount(0) means a failed request is not retried; tag(this) marks the request so OkGo
        // can cancel it by this tag.
        OkGo.<EduResponse<String>>post("http://api.school.example:8020/handlePaper/savePaperByMastery").tag(this).retryCount(0).params(params).execute(new JsonCallback<EduResponse<String>>() {
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                // The whole response body, with its status and data, goes to the listener
                // unchanged.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                // The failure's exception is turned into a message by ExceptionUtils before it is
                // passed on.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }
}
