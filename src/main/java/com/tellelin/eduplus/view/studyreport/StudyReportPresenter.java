/*
 * Fetches the two study report summaries for the signed-in student and passes each result to the
 * view. Both methods send a GET request with the stored token, the student's id as userId, the
 * subject id and the login type, which is "0" when none is stored. The requests run
 * asynchronously, and only a successful response reaches the view, as its parsed body.
 */
package com.tellelin.eduplus.view.studyreport;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.StudyReport;
import com.tellelin.eduplus.beans.TestEvaluationReport;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class StudyReportPresenter extends XBasePresenter<StudyReportContract.View, StudyReportModel> implements StudyReportContract.Presenter {
    @Override
    public void getPerHomeworkAccuracy(String subjectId) {
        String token = SP4Obj.getToken();
        // A student record must be stored before either report is requested.
        String studentId = SP4Obj.getStudent().getStudentId();
        final GetRequest<EduResponse<StudyReport>> getRequest = OkGo.<EduResponse<StudyReport>>get("http://api.reports.example:8020/studyReport/studyReportOverview")
                .params("token", token)
                .params("userId", studentId)
                .params("subjectId", subjectId)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                ;
        getRequest.execute(new JsonCallback<EduResponse<StudyReport>>() {
            @Override
            public void onSuccess(Response<EduResponse<StudyReport>> response) {
                super.onSuccess(response);
                // The body is passed on as received, even when it carries a server-side error
                // status; the view's callback wrapper sorts out the outcome.
                view.getPerHomeworkAccuracySuccess(response.body());
            }
        });
    }

    @Override
    public void getTestEvaluationReport(String subjectId) {
        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();
        final GetRequest<EduResponse<TestEvaluationReport>> getRequest = OkGo.<EduResponse<TestEvaluationReport>>get("http://api.reports.example:8020/studyReport/testEvaluationReportOverview")
                .params("token", token)
                .params("userId", studentId)
                .params("subjectId", subjectId)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                ;
        getRequest.execute(new JsonCallback<EduResponse<TestEvaluationReport>>() {
            @Override
            public void onSuccess(Response<EduResponse<TestEvaluationReport>> response) {
                super.onSuccess(response);
                // Same pattern as the accuracy request; the two calls share only the stored
                // credentials, so they can complete in any order.
                view.getTestEvaluationReportSuccess(response.body());
            }
        });
    }

}
