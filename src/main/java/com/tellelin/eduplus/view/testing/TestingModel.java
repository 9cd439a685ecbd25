/*
 * Issues the testing screen's four backend GET requests with OkGo and hands each result to a
 * caller-supplied RequestListenerImpl. Every method builds its query from the stored login token,
 * the subject id and the saved login type, and then adds any request-specific ids. On success it
 * passes the whole EduResponse wrapper to requestSuccess; on failure it turns the exception into a
 * message for requestErr. Requests are tagged with this model instance, so they can be cancelled
 * together by that tag. The only state is a counter bumped by successful grade responses.
 */
package com.tellelin.eduplus.view.testing;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.beans.SubjectAttr;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TestingModel implements TestingContract.Model {

    /**
     * Counts successful getListGrade responses over this model's lifetime. It feeds only the log
     * lines there and is changed from the network callback.
     */
    int i = 0;

    /**
     * Unlike the other three requests, this one also sends the current student's id, read from
     * SP4Obj.
     */
    public void getDicUpdateTime(final String subjectId, final RequestListenerImpl<SubjectAttr> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams body = new HttpParams();
        body.put("token", token);
        body.put("subjectId", subjectId);
        body.put("userId", SP4Obj.getStudent().getStudentId());
        // The login type falls back to "0" when none has been saved, so the parameter is always
        // sent.
        body.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // retryCount(3) has OkGo retry a failed attempt up to three times before onError runs.
        // tag(this) marks the request so it can be cancelled by this model instance.
        OkGo.<EduResponse<SubjectAttr>>get("http://backend.school-data.example:8020/baseData/getDicUpdateTime")
                .tag(this)
                .retryCount(3)
                .params(body)
                .execute(new JsonCallback<EduResponse<SubjectAttr>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<SubjectAttr>> response) {
                        // The parent JsonCallback runs first. The full EduResponse is handed on,
                        // so checking the status inside it is left to the listener.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<SubjectAttr>> response) {
                        // Converts the exception OkGo recorded into a message string; no body is
                        // passed on failure.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Same query shape as getDicUpdateTime but without the student id; the body is parsed as a
     * list of Edition.
     */
    public void getlistEdition(final String subjectId, final RequestListenerImpl<List<Edition>> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams body = new HttpParams();
        body.put("token", token);
        body.put("subjectId", subjectId);
        body.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<Edition>>>get("http://backend.school-data.example:8020/baseData/getlistEdition")
                .tag(this)
                .retryCount(3)
                .params(body)
                .execute(new JsonCallback<EduResponse<List<Edition>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<Edition>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<Edition>>> response) {
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Sends only the token, subject id and login type; the reply is parsed as a list of
     * KnowledgePointNew.
     */
    public void getlistKnowledgePoint(final String subjectId, final RequestListenerImpl<List<KnowledgePointNew>> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams body = new HttpParams();
        body.put("token", token);
        body.put("subjectId", subjectId);
        body.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<KnowledgePointNew>>>get("http://backend.school-data.example:8020/baseData/getKnowledgePointlist")
                .tag(this)
                .retryCount(3)
                .params(body)
                .execute(new JsonCallback<EduResponse<List<KnowledgePointNew>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<KnowledgePointNew>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<KnowledgePointNew>>> response) {
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * The only request that also narrows by edition: editionId is sent as an int parameter
     * alongside the subject.
     */
    public void getListGrade(final String subjectId, final int editionId, final RequestListenerImpl<List<GradeAndChapterr>> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams body = new HttpParams();
        body.put("token", token);
        body.put("subjectId", subjectId);
        body.put("editionId", editionId);
        body.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<GradeAndChapterr>>>get("http://backend.school-data.example:8020/baseData/getGradeAndChapterNew")
                .tag(this)
                .retryCount(3)
                .params(body)
                .execute(new JsonCallback<EduResponse<List<GradeAndChapterr>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<GradeAndChapterr>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                        // The counter is bumped only after the listener returns and never on
                        // error. The second success logs 2 and true, and the third logs 3 and
                        // false.
                        TestingModel.this.i++;
                        Log.d("TAG", "onSuccess: "+TestingModel.this.i);

                        Log.d("TAG", "onSuccess: "+(TestingModel.this.i%2==0));

                    }

                    @Override
                    public void onError(Response<EduResponse<List<GradeAndChapterr>>> response) {
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
