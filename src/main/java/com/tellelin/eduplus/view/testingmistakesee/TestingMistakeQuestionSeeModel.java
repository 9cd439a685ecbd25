/*
 * Loads a mistake question's details and its recommendations through OkGo GET requests. Each
 * request's parameters come from stored login data (token, student id, login type) plus the ids
 * passed in. A parsed response body goes to the caller's RequestListenerImpl via requestSuccess,
 * and an error is turned into a message by ExceptionUtils and passed to requestErr. Each request
 * is tagged with this model instance, so requests can be cancelled by that tag.
 */
package com.tellelin.eduplus.view.testingmistakesee;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class TestingMistakeQuestionSeeModel implements TestingMistakeQuestionSeeContract.Model {

    /**
     * 获取错题详情
     *
     * */
    public void getMistakeQuestion(String id, RequestListenerImpl<MistakeQuestion> require){
        // Any exception from reading the stored student below is thrown to the caller, not passed
        // to the listener.
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("token",token);
        // 入参ID为：题目ID
        params.put("adQuestionId",id);
        params.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()));
        // The login type falls back to "0" when it was never stored.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<MistakeQuestion>>get("http://api.learning.example:8020/adaptiveDrill/getMistakeQuestion")
                .tag(this)  //用于标记当前请求
                .retryCount(3)  //请求超时重试次数
                .params(params)
                .execute(new JsonCallback<EduResponse<MistakeQuestion>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<MistakeQuestion>> response) {
                        // The body is handed over without checking its status code; the presenter
                        // handles that.
                        super.onSuccess(response);
                        require.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<MistakeQuestion>> response){
                        // Only the message derived from the exception reaches the listener.
                        require.requestErr( ExceptionUtils.error(response.getException()));
                    }
                });

    }

    /**
     * 获取微课相关推荐/同步重点信息
     * @param questionId
     * @param kpId
     * @param catalogId
     */
    public void weiKeRecommend(String questionId,String kpId,String catalogId,RequestListenerImpl<RecWeiKeAndBook> require){
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        // Parameters are built the same way as for the question details, plus the subject and the
        // three ids.
        params.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()));
        params.put("token",token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // A fixed default subject id is used when none is stored.
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        params.put("questionId",questionId);
        params.put("kpId",kpId);
        // The catalog id is sent under the name chId.
        params.put("chId",catalogId);
        OkGo.<EduResponse<RecWeiKeAndBook>>get("http://api.learning.example:8020/weiKeVideo/weiKeRecommend")
                .tag(this)  //用于标记当前请求
                .retryCount(3)  //请求超时重试次数
                .params(params)
                .execute(new JsonCallback<EduResponse<RecWeiKeAndBook>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<RecWeiKeAndBook>> response) {
                        super.onSuccess(response);
                        // As with the details request, the status is left for the presenter to
                        // interpret.
                        require.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<RecWeiKeAndBook>> response){
                        require.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
