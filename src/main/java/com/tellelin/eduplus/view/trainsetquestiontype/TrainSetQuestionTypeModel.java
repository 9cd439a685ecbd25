/*
 * Fetches question-type lists from the backend over HTTP with OkGo and hands each result to the
 * caller's RequestListenerImpl. All four methods build the same base parameters: the student's id,
 * the token, the stored subject id and the login type, taken from the stored session and
 * preferences. Each then adds its own specific parameter and sends the request tagged with this
 * model. The reply is parsed as an EduResponse wrapping a list. On success the whole wrapper goes
 * to requestSuccess, and on failure a converted exception goes to requestErr. Each call returns at
 * once, and the listener is invoked later from OkGo's callback.
 */
package com.tellelin.eduplus.view.trainsetquestiontype;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TrainSetQuestionTypeModel implements TrainSetQuestionTypeContract.Model {


    @Override
    public void getQuestionTypeList(RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams params = new HttpParams();
        // If getStudent() returns null, this line throws NullPointerException before any request
        // is sent.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        // Both preference reads fall back to the literal defaults "21" and "0" when their keys
        // were never written, and both go out as strings.
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // tag(this) groups the request under this model instance, so OkGo can cancel it by that
        // tag; retryCount(2) lets OkGo repeat a failed attempt up to twice before onError runs.
        OkGo.<EduResponse<List<TrainSetQuestionType>>>get("http://backend.example:8020/baseData/getQuestionTypeList")
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<TrainSetQuestionType>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        // Runs JsonCallback's own onSuccess before the listener, then passes on
                        // the full EduResponse, not only its list.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        // On failure the listener gets requestErr with the converted exception and
                        // no requestSuccess call for that response.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void getChapterQuestionTypeList(Integer editionId, RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        // editionId is unboxed here, so a null editionId throws NullPointerException before the
        // request is sent.
        params.put("editionId", editionId.intValue());
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        OkGo.<EduResponse<List<TrainSetQuestionType>>>get("http://backend.example:8020/baseData/getChapterQuestionTypeList")
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<TrainSetQuestionType>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void listSuggestQuestionTypeKp(String kpIds, RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        // kpIds goes out unchanged as a single string; any list format inside it is up to the
        // caller.
        params.put("kpIds", kpIds);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        // Unlike the two list fetches, the suggestion calls use POST, so OkGo sends these
        // parameters as a form body instead of the query string.
        OkGo.<EduResponse<List<TrainSetQuestionType>>>post("http://backend.example:8020/baseData/listSuggestQuestionTypeKp")
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<TrainSetQuestionType>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void listSuggestQuestionTypeCh(String chIds, RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        // chIds goes out unchanged as a single string, the chapter counterpart of kpIds in the
        // method above.
        params.put("chIds", chIds);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        OkGo.<EduResponse<List<TrainSetQuestionType>>>post("http://backend.example:8020/baseData/listSuggestQuestionTypeCh")
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<TrainSetQuestionType>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        super.onSuccess(response);
                        // Same handling as the other three methods: the full response body goes to
                        // requestSuccess.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
