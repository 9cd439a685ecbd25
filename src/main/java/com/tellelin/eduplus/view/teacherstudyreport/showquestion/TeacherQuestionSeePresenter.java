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
                    protected void onSuccess(String code, String msg) {
                        view.saveSuccess(msg);
                    }
                    @Override
                    protected void onFail_0(String err_code, String msg) {
                        view.saveFail( err_code,  msg);
                    }
                    @Override
                    protected void onBackgroundProgramError_2(String err_code, String msg) {
                        view.saveFail( err_code,  msg);
                    }
                    @Override
                    protected void onNoData_4(String err_code, String msg) {
                        view.saveFail( err_code,  msg);
                    }
                };
            }
        });
    }
}
