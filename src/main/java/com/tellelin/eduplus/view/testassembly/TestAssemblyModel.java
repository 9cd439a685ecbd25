/*
 * Fetches three base-data lists for a subject over HTTP GET: editions, knowledge points, and
 * grades with chapters for one edition. Each request sends the stored token and the saved login
 * type, and is tagged with this model so the requests can be cancelled together through OkGo. Each
 * is also retried up to three times. The parsed EduResponse goes unchanged to the listener's
 * requestSuccess, and a failure becomes a message for requestErr, which leaves status handling to
 * the caller.
 */
package com.tellelin.eduplus.view.testassembly;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TestAssemblyModel implements TestAssemblyContract.Model {
    /**
     * subjectId is sent as given. The listener receives the whole response envelope rather than
     * the bare list, so it must check the status before using the data.
     */
    public void getlistEdition(String subjectId,final RequestListenerImpl<List<Edition>> requestListener) {
        String url = "http://api.school-portal.example:8020/baseData/getlistEdition" ;
        String token = SP4Obj.getToken();
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("subjectId",subjectId);
        // Falls back to "0" when no login type has been saved, so the request always carries a
        // type.
        param.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // tag(this) groups the request under this model instance, and retryCount(3) lets OkGo
        // repeat a request that fails to complete before onError is reached.
        OkGo.<EduResponse<List<Edition>>>get(url)
                .tag(this)
                .retryCount(3)
                .params(param)
                .execute(new JsonCallback<EduResponse<List<Edition>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<Edition>>> response) {
                        super.onSuccess(response);
                        // response.body() is the EduResponse that JsonCallback parsed for the type
                        // named in its generic argument.
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<Edition>>> response) {
                        // Only the exception is passed on; ExceptionUtils.error turns it into the
                        // string given to requestErr.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });


    }

    /**
     * Same request shape as getlistEdition against the knowledge-point path, so the two differ
     * only in endpoint and result type.
     */
    public void getlistKnowledgePoint(String subjectId,final RequestListenerImpl<List<KnowledgePointNew>> requestListener) {

        String url = "http://api.school-portal.example:8020/baseData/getKnowledgePointlist" ;
        String token = SP4Obj.getToken();
        HttpParams param = new HttpParams();
        param.put("token",token);
        param.put("subjectId",subjectId);
        param.put("type", SPUtils.getInstance().getString("login_type", "0"));

        OkGo.<EduResponse<List<KnowledgePointNew>>>get(url)
                .tag(this)
                .retryCount(3)
                .params(param)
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
     * Unlike the other two requests, this one also sends the stored student's id as userId and the
     * chosen editionId. A student must be stored, because its id is read without a check.
     */
    public void getListGrade(String subjectId, int editionId,final RequestListenerImpl<List<GradeAndChapterr>> requestListener) {
        HttpParams param = new HttpParams();
        String token = SP4Obj.getToken();
        param.put("userId",SP4Obj.getStudent().getStudentId());
        param.put("token",token);
        param.put("userId",SP4Obj.getStudent().getStudentId());
        param.put("subjectId",subjectId);
        param.put("editionId",editionId);
        param.put("type", SPUtils.getInstance().getString("login_type", "0"));
        OkGo.<EduResponse<List<GradeAndChapterr>>>get("http://api.school-portal.example:8020/baseData/getGradeAndChapterNew")
                .tag(this)
                .retryCount(3)
                .params(param)
                .execute(new JsonCallback<EduResponse<List<GradeAndChapterr>>>() {

                            @Override
                            public void onSuccess(Response<EduResponse<List<GradeAndChapterr>>> response) {
                                super.onSuccess(response);
                                // Callbacks mirror the other two requests, so a grade-list failure
                                // reaches the caller through the same requestErr path.
                                requestListener.requestSuccess(response.body());
                            }

                            @Override
                            public void onError(Response<EduResponse<List<GradeAndChapterr>>> response) {
                                requestListener.requestErr(ExceptionUtils.error(response.getException()));
                            }
                        });
    }
}
