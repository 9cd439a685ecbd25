/*
 * Sends two GET requests to the same server for one subject, a radar overview and a list overview.
 * Both requests carry the same four parameters: the stored token, the student id, the subject and
 * the saved login type. Each result goes to its own view method. The radar request reports failure
 * through a response built locally. The list request overrides only onSuccess, so this class makes
 * no view call when it fails.
 */
package com.tellelin.eduplus.view.knowledgerardar;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.StudyInfoList;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.utils.SP4Obj;
import com.kongzue.dialog.v2.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class KnowledgeRardarPresenter extends XBasePresenter<KnowledgeRardarContract.View, KnowledgeRardarModel> implements KnowledgeRardarContract.Presenter {


    @Override
    public void getRadarKpAccuracy(String subjectType) {

        String token = SP4Obj.getToken();
        // Throws if no student is stored, so no request is sent.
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
                        // Exceptions thrown by the view handler are not caught in this callback.
                        view.getRadarKpAccuracySuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<StudyReportRadar>> response) {
                        super.onError(response);
                        // On this path code is "0" and msg holds the text from ExceptionUtils, so
                        // the view handles success and failure through one method.
                        EduResponse<StudyReportRadar> r = new EduResponse<>();
                        r.code = "0";
                        r.msg = ExceptionUtils.error(response.getException());
                        view.getRadarKpAccuracySuccess(r);
                    }
                });

    }

    @Override
    public void getStudyListAccuracy(String subjectType) {
        // Closes any wait dialog that is showing before the list request starts.
        WaitDialog.dismiss();

        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<StudyInfoList>>get("http://api.learning.example:8020/studyReport/kpListOverview")
                .params("token", token)
                .params("userId", studentId)
                .params("subjectId", subjectType)
                .params("type",SPUtils.getInstance().getString("login_type","0"))

                .execute(new JsonCallback<EduResponse<StudyInfoList>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<StudyInfoList>> response) {
                        super.onSuccess(response);
                        view.getStudyListKpAccuracySuccess(response.body());

                    }


                });

    }


}
