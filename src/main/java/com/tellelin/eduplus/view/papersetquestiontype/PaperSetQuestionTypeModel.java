/*
 * Fetches question-type lists and an assembled drill paper from one HTTP server with OkGo and
 * hands each reply to the caller's RequestListenerImpl. All five methods follow one pattern. Each
 * builds parameters that start with the student id, the token and a subject id read from shared
 * preferences. It sends the request tagged with this model and allowed up to two retries, then
 * passes the body to requestSuccess or the converted exception to requestErr. The model keeps no
 * state besides the base URL.
 */
package com.tellelin.eduplus.view.papersetquestiontype;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HandPaper;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class PaperSetQuestionTypeModel implements PaperSetQuestionTypeContract.Model {

    /**
     * Every endpoint path is appended to this base, so changing it moves all five requests
     * together.
     */
    private static final String BASE_URL = "http://api.product.example:8020";

    public PaperSetQuestionTypeModel() {
    }
    //得到题型
    @Override
    public void getQuestionTypeList(RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        // Sent as a GET, so the parameters go into the query string. The subject id falls back to
        // "21" and the login type to "0" when those preferences are unset.
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // tag(this) lets every request started by this model be cancelled together through OkGo's
        // cancel-by-tag. retryCount(2) allows up to two retries before onError is reached.
        OkGo.<EduResponse<List<TrainSetQuestionType>>>get(BASE_URL + "/baseData/getQuestionTypeList")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
        .execute(new JsonCallback<EduResponse<List<TrainSetQuestionType>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                super.onSuccess(response);
                // Passes the parsed EduResponse body on as it is; unpacking it is left to the
                // listener.
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<TrainSetQuestionType>>> response) {
                // Only the response's exception is passed on, converted by ExceptionUtils.error;
                // the response body is not read on failure.
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }

    /**
     * Same request as getQuestionTypeList plus an editionId, sent to the chapter endpoint.
     */
    @Override
    public void getChapterQuestionTypeList(Integer editionId, RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        // intValue() unboxes the argument, so a null editionId throws NullPointerException here,
        // before any request is sent.
        httpParams.put("editionId", editionId.intValue());
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<TrainSetQuestionType>>>get(BASE_URL + "/baseData/getChapterQuestionTypeList")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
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

    /**
     * Sent as a POST, so the parameters travel as form fields; kids is passed on unchanged as
     * kpIds.
     */
    @Override
    public void listSuggestQuestionTypeKp(String kids, RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        httpParams.put("kpIds", kids);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<TrainSetQuestionType>>>post(BASE_URL + "/baseData/listSuggestQuestionTypeKp")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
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

    /**
     * Mirrors the knowledge-point variant: chids goes out unchanged as chIds to the chapter
     * suggestion endpoint.
     */
    @Override
    public void listSuggestQuestionTypeCh(String chids, RequestListenerImpl<List<TrainSetQuestionType>> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        httpParams.put("chIds", chids);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<TrainSetQuestionType>>>post(BASE_URL + "/baseData/listSuggestQuestionTypeCh")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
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

    /**
     * Asks the server to assemble a drill paper from the chosen question list and returns a single
     * HandPaper rather than a list.
     */
    @Override
    public void getHandPaperQuestionList(String questionIds, String isChapter, String knowledgeIds, RequestListenerImpl<HandPaper> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));

        httpParams.put("knowledgeIds", knowledgeIds);
        httpParams.put("isChapter", isChapter);
        // Grade and edition are always sent as the fixed string "0"; no caller value reaches them.
        httpParams.put("gradeId", "0");
        httpParams.put("editionId", "0");
        // questionIds is sent under the name questionList. The method does not check its format,
        // so the caller must encode it the way the server expects.
        httpParams.put("questionList", questionIds);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<HandPaper>>post(BASE_URL+"/handlePaper/handlePaperDrill")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
        .execute(new JsonCallback<EduResponse<HandPaper>>() {
            @Override
            public void onSuccess(Response<EduResponse<HandPaper>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<HandPaper>> response) {
                // Only this error path calls super.onError before notifying the listener, so
                // JsonCallback's own error handling runs for this request but not for the other
                // four.
                super.onError(response);
                listener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }
}
