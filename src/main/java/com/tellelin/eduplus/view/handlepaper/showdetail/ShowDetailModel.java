/*
 * Posts a basket as a named paper to one of two server endpoints, one for parent logins and one
 * for all others. Both methods build the same form: stored user id and token, login type, question
 * and type lists as JSON array text, the name and the subject id. Each request is tagged with this
 * model and is not retried. Success hands the response body to the callback, and an error hands
 * over what ExceptionUtils.error makes from the exception.
 */
package com.tellelin.eduplus.view.handlepaper.showdetail;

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
    public void savePaperByParent(String paperName, List<Integer> qTypeList, List<String> idList,
                                  String subjectId, RequestListenerImpl<String> callback) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // The empty array leaves OkGo's replace flag at its default for each parameter.
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);
        // Lists go as JSON text, e.g. ["10,55"] for questions and [1,3] for types.
        params.put("questionList", JSON.toJSONString(idList), new boolean[0]);
        params.put("questionType", JSON.toJSONString(qTypeList), new boolean[0]);
        params.put("paperName", paperName, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        // With retryCount(0), a failed post is reported once and not resent; tag(this) lets
        // requests be cancelled by this model's tag.
        OkGo.<EduResponse<String>>post("http://api.service.example:8020/handlePaper/parentSavePaperByName")
                .tag(this)
                .retryCount(0)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // JsonCallback's own handling runs before the body reaches the listener.
                        super.onSuccess(response);
                        callback.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // The failure's exception is mapped to the error value the listener
                        // receives.
                        Throwable throwable = response.getException();
                        callback.requestErr(ExceptionUtils.error(throwable));
                    }
                });
    }

    @Override
    public void savePaper(String paperNa, String subjectId, List<Integer> qTypeList, List<String> idList,
                          RequestListenerImpl<String> callback) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"), new boolean[0]);
        params.put("questionList", JSON.toJSONString(idList), new boolean[0]);
        params.put("questionType", JSON.toJSONString(qTypeList), new boolean[0]);
        params.put("paperName", paperNa, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        OkGo.<EduResponse<String>>post("http://api.service.example:8020/handlePaper/savePaperByName")
                .tag(this)
                .retryCount(0)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        callback.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        Throwable throwable = response.getException();
                        callback.requestErr(ExceptionUtils.error(throwable));
                    }
                });
    }

}
