/*
 * Fetches a drill paper's mistake questions, and the recommended videos and books for one
 * question. Each is sent as an OkGo GET whose parameters combine the caller's ids with the stored
 * token, student id and login type. Both requests are tagged with this model and retry up to three
 * times. The parsed EduResponse body goes to the listener's requestSuccess, while any error is
 * first converted by ExceptionUtils.error and then passed to requestErr.
 */
package com.tellelin.eduplus.view.trainmistakesee;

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

public class TrainMistakeQuestionSeeModel implements TrainMistakeQuestionSeeContract.Model {

    @Override
    public void getMistakeQuestion(String autogenicDrillPaperId, RequestListenerImpl<MistakeQuestion> requestListener) {
        String token = SP4Obj.getToken();
        //设置请求的参数
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("autogenicDrillPaperId", autogenicDrillPaperId);
        params.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()).longValue());//转换失败会抛出异常
        // login_type falls back to "0" when nothing is stored; weiKeRecommend uses the same key
        // and default, so both requests report the same login type.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Both methods use this model as the tag, so cancelling by that tag stops whichever of the
        // two requests are still pending.
        OkGo.<EduResponse<MistakeQuestion>>get("http://api.learning.example:8020/autogenicDrill/getMistakeQuestion")
                .tag(this)
                .retryCount(3)//失败重访次数
                .params(params)
                .execute(new JsonCallback<EduResponse<MistakeQuestion>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<MistakeQuestion>> response) {
                        // The superclass success handling in JsonCallback runs before the listener
                        // is told, so anything it does happens first.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<MistakeQuestion>> response) {
                        // Only the converted error reaches the listener; the raw response is not
                        // passed on.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void weiKeRecommend(String questionId, String kpId, String chId, RequestListenerImpl<RecWeiKeAndBook> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()).longValue());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // When no subject has been stored, the request falls back to subject "21" rather than
        // leaving the parameter out.
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));//科目id
        // Question, knowledge point and chapter ids are put in as given, with no check for null or
        // empty values.
        params.put("questionId", questionId);
        params.put("kpId", kpId);
        params.put("chId", chId);
        OkGo.<EduResponse<RecWeiKeAndBook>>get("http://api.learning.example:8020/weiKeVideo/weiKeRecommend")
                .tag(this)//请求的 tag, 主要用于取消对应的请求
                .retryCount(3)//失败重访次数
                .params(params)
                .execute(new JsonCallback<EduResponse<RecWeiKeAndBook>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<RecWeiKeAndBook>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<RecWeiKeAndBook>> response) {
                        // Unlike onSuccess, neither onError override calls the superclass first.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
