/*
 * Runs a load through the model and sends the reply envelope to the view according to its outcome.
 * The RequestSuccessListenerImpl instance is never stored, so its overridden callbacks must be
 * triggered while it is being built. On success the list goes to successGetHomeworkInfo, and
 * onFail_0 sends the message to failGetHomeworkInfo.
 */
package com.tellelin.eduplus.view.homeworkmarking.parenthomeworkmarking;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class ParentHomeworkMarkingPresenter extends XBasePresenter<ParentHomeworkMarkingContract.View, ParentHomeworkMarkingModel> implements ParentHomeworkMarkingContract.Presenter {

    @Override
    public void getHomeworkInfo(Long homeworkId) {
        model.getHomeworkInfo(homeworkId, new RequestListenerImpl<List<HomeworkBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HomeworkBean>> response) {
                new RequestSuccessListenerImpl<List<HomeworkBean>>(response) {

                    @Override
                    protected void onSuccess(String message, List<HomeworkBean> data) {
                        view.successGetHomeworkInfo(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<HomeworkBean> data) {
                        view.failGetHomeworkInfo(message);
                    }

                    // The background-error and no-data outcomes leave the view untouched, so the
                    // grid keeps whatever it showed before.
                    @Override
                    protected void onBackgroundProgramError_2(String message, List<HomeworkBean> data) {
                    }

                    @Override
                    protected void onNoData_4(String message, List<HomeworkBean> data) {
                    }
                };
            }
        });
    }
}
