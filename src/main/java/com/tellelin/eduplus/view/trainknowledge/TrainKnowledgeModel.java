/*
 * Builds the query for a student's knowledge-point list and fetches it with an OkGo GET, then
 * hands the parsed response or an error to the listener the presenter supplies. Token, student and
 * main stage are read from SP4Obj on each call, so they reflect the latest stored login.
 */
package com.tellelin.eduplus.view.trainknowledge;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TrainKnowledgeModel implements TrainKnowledgeContract.Model {

    @Override
    public void getKnowLedgeInfo(String subjectId, RequestListenerImpl<List<QuestionErrorRecord>> requestListener) {
        final String token= SP4Obj.getToken();
        // getStudent() is dereferenced directly, so this call expects a stored student.
        String userId = SP4Obj.getStudent().getStudentId();
        BaseDataBean.StageListBean stageListBean = SP4Obj.getMainStage();
        // -1 marks that no main stage is stored, and in that case the stageId parameter is left
        // out of the request.
        long stageId = stageListBean!=null?stageListBean.getStageId():-1;
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("subjectId", subjectId, new boolean[0]);
        if (stageId !=-1)
            params.put("stageId", stageId, new boolean[0]);
        // The type parameter is the stored login_type string, or "0" when none was saved.
        params.put("type", SPUtils.getInstance().getString("login_type","0"),new boolean[0]);
        // The request is tagged with this model instance and retried up to three times before
        // onError runs.
        OkGo.<EduResponse<List<QuestionErrorRecord>>>get("http://api.edu-service.example:8020/wrongQuestion/listWrongQuestionPoint")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<QuestionErrorRecord>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<QuestionErrorRecord>>> response) {
                        super.onSuccess(response);
                        // The whole EduResponse is passed on, and the presenter decides from its
                        // contents whether it counts as success.
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(
                            Response<EduResponse<List<QuestionErrorRecord>>> response) {
                        // Transport or parse failures go through ExceptionUtils.error before they
                        // reach the listener.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }



}
