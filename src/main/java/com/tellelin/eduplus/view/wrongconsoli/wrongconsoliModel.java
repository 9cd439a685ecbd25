/*
 * Sends this screen's two network requests with OkGo: a POST that fetches a question's HTML and a
 * GET that marks a question as mastered. Both read the token and student id from SP4Obj and the
 * login type from SPUtils. Both hand the decoded EduResponse body, or an error converted from the
 * response's exception, to the listener the presenter supplied.
 */
package com.tellelin.eduplus.view.wrongconsoli;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class wrongconsoliModel implements wrongconsoliContract.Model{
    @Override
    public void getWrongconsoliData(String subjectid, String questionid,final RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        // getStudent() is dereferenced directly, so a student record must already be saved before
        // this request is made.
        String studentId = SP4Obj.getStudent().getStudentId();
        //主概型
        long mainStageId = -1;
        // -1 means no main stage has been saved; it stays -1 unless SP4Obj returns a stage.
        BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
        if (mainStage != null) {
            mainStageId = mainStage.getStageId();
        }

        HttpParams params = new HttpParams();
        // stageId is only added when a main stage exists, so the server never receives -1 for it.
        if (mainStageId != -1) {
            params.put("stageId", mainStageId);
        }

        // The request is tagged with this model instance, so OkGo can cancel it by tag. type falls
        // back to "0" when no login_type was stored, and the prepared params contribute stageId
        // only when it was set above.
        OkGo.<EduResponse<String>>post("http://api.edu-server.example:8020/wrongQuestion/getWrongQuestionHtml").tag(this)
                .params("token", token)
                .params("userId", studentId)
                .params("questionId",questionid)
                .params("subjectId", subjectid)
                .params("type", SPUtils.getInstance().getString("login_type","0"))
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
                        // ExceptionUtils.error turns the failed response's exception into the
                        // value the listener's requestErr receives.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void haveMastered(String questionid,final RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();

        // Sends the same token, user id and login type as the fetch, but as a GET carrying only
        // the question id, with no subject or stage.
        OkGo.<EduResponse<String>>get("http://api.edu-server.example:8020/wrongQuestion/haveMastered").tag(this)
                .params("token", token)
                .params("userId", studentId)
                .params("questionId",questionid)
                .params("type", SPUtils.getInstance().getString("login_type","0"))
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
}
