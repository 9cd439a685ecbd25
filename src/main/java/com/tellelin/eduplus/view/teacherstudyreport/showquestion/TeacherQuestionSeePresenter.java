/*
 * Passes a save request from the view to the model, then sorts the server's reply into success or
 * failure calls on the view. RequestSuccessListenerImpl receives the response and dispatches it to
 * the overridden callback for its outcome. Only the success callback reaches view.saveSuccess.
 */
package com.tellelin.eduplus.view.teacherstudyreport.showquestion;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class TeacherQuestionSeePresenter  extends XBasePresenter<TeacherQuestionSeeContract.View, TeacherQuestionSeeModel> implements TeacherQuestionSeeContract.Presenter {
    @Override
    public void saveQuestion(String data,String studentId,String subjectId) {
        model.saveQuestion(data,studentId,subjectId,new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // Only data reaches the view here; the activity expects it to hold the new
                        // paper's id and name.
                        view.saveSuccess(data);
                    }
                    @Override
                    protected void onFail_0(String msg, String data) {
                        // The three overridden failure outcomes all go to saveFail, which gives
                        // them the same dismissal and tip.
                        view.saveFail( msg,  data);
                    }
                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveFail( msg,  data);
                    }
                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveFail( msg,  data);
                    }
                };
            }
        });
    }
}
