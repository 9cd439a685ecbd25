/*
 * Fetches the study-status report over HTTP using the stored token and student id plus the chosen
 * filters, then passes the parsed response body to the view. The view is called only from the
 * success callback, with the response body.
 */
package com.tellelin.eduplus.view.studyStatus;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.StudyStatus;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class StudyStatusPresenter extends XBasePresenter<StudyStatusContract.View, StudyStatusModel> implements StudyStatusContract.Presenter {
    @Override
    public void getStudyStatus(String subjectId,String dateId,String yearId,String monthId) {
        String token = SP4Obj.getToken();
        String userid = SP4Obj.getStudent().getStudentId();
        // A missing date, year or month filter is sent as "-1" rather than left out. subjectId is
        // passed through unchanged.
        dateId = dateId == null ? "-1":dateId;
        yearId = yearId == null ? "-1":yearId;
        monthId = monthId == null ? "-1":monthId;
        // The type parameter reads the stored login type, defaulting to "0" when none was saved.
        OkGo.<EduResponse<StudyStatus>>get("http://api.app-backend.example:8020/studyReport/studyStatus").params("token", token)
                .params("userId", userid)
                .params("subjectId",subjectId)
                .params("dateId",dateId)
                .params("yearId",yearId)
                .params("monthId",monthId)
                .params("type", SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<StudyStatus>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<StudyStatus>> response) {
                        // Calls super first so JsonCallback's own success handling runs before the
                        // view gets the body.
                        super.onSuccess(response);
                        view.getStudyStatusSuccess(response.body());
                    }
                });
    }
}
