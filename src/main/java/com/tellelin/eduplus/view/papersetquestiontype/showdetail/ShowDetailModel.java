/*
 * Sends the selected questions to the server as a named paper, either as a student save or as a
 * parent save. Both methods build the same form: user id and token from SP4Obj, the stored login
 * type (default "0"), the question ids and types as JSON strings, the paper name and the subject
 * id. They differ only in the endpoint path. Each posts once with OkGo and hands either the parsed
 * body or a converted exception to the listener.
 */
package com.tellelin.eduplus.view.papersetquestiontype.showdetail;

import com.alibaba.fastjson.JSON;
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

public class ShowDetailModel implements ShowDetailContract.Model {
    @Override
    public void savePaper(String paperName, String subjectId, List<Integer> questionType, List<String> questionList,
                          RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        // The result of SP4Obj.getStudent() is dereferenced at once, so it must not be null when a
        // save is requested.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // fastjson turns each list into JSON array text, so the server receives one form value per
        // list; for example, ids ["a","b"] become the string ["a","b"] and types [1,2] become
        // [1,2].
        params.put("questionList", JSON.toJSONString(questionList));
        params.put("questionType", JSON.toJSONString(questionType));
        params.put("paperName", paperName);
        params.put("subjectId", subjectId);
        String url = "http://api.school.example:8020/handlePaper" + "/savePaperByName";
        // retryCount(0) sends a failure straight to onError with no retry, and tag(this) lets
        // pending requests be cancelled by this model instance through OkGo's tag cancellation.
        OkGo.<EduResponse<String>>post(url)
                .tag(this)
                .retryCount(0)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // super is called before the listener, so the base callback's handling
                        // runs first.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // The failed response's exception is passed through ExceptionUtils.error,
                        // so the listener never sees the raw Response.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void savePaperByParent(String paperName, List<Integer> questionType, List<String> questionId, String subjectId,
                                  RequestListenerImpl<String> listener) {
        // Builds the same form as savePaper; the questionId list is still sent under the
        // questionList key.
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        params.put("questionList", JSON.toJSONString(questionId));
        params.put("questionType", JSON.toJSONString(questionType));
        params.put("paperName", paperName);
        params.put("subjectId", subjectId);
        // Only this endpoint path differs from savePaper's.
        String url = "http://api.school.example:8020/handlePaper" + "/parentSavePaperByName";
        OkGo.<EduResponse<String>>post(url)
                .tag(this)
                .retryCount(0)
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
}
