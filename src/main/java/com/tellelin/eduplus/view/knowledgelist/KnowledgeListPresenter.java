/*
 * Fetches the knowledge-point overview for one subject and hands the parsed response to the view.
 * The token and student id come from stored session objects, and the login type comes from shared
 * preferences. Success and failure both end in the same view method. On failure the view gets a
 * response built locally, not one from the server.
 */
package com.tellelin.eduplus.view.knowledgelist;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class KnowledgeListPresenter extends XBasePresenter<KnowledgeListContract.View, KnowledgeListModel> implements KnowledgeListContract.Presenter {

    @Override
    public void getRadarKpAccuracy(String subjectType) {


        String token = SP4Obj.getToken();
        // Needs a stored student; if getStudent() returns null, this line throws before any
        // request is sent.
        String studentId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<StudyReportRadar>>get("http://api.learning.example:8020/studyReport/kpReportOverview")
                .params("token", token)
                .params("userId", studentId)
                .params("subjectId", subjectType)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<StudyReportRadar>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<StudyReportRadar>> response) {
                        super.onSuccess(response);
                        // Any exception thrown by the view while handling the result is printed
                        // and swallowed here, so it does not escape the network callback.
                        try {
                            view.getRadarKpAccuracySuccess(response.body());
                        } catch (Exception e) {

                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<EduResponse<StudyReportRadar>> response) {
                        super.onError(response);
                        // Builds a substitute response so the view takes a single path: on this
                        // path code is "0" and msg holds the error text from ExceptionUtils.
                        EduResponse<StudyReportRadar> r = new EduResponse<>();
                        r.code = "0";
                        r.msg = ExceptionUtils.error(response.getException());
                        view.getRadarKpAccuracySuccess(r);
                    }
                });
    }

}
