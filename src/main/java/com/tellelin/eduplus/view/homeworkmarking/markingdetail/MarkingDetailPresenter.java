/*
 * Turns the marking-save response into view calls. The response is dispatched by
 * RequestSuccessListenerImpl. Success goes to successGetDetail with the data, while fail,
 * background-error and no-data responses all go to failGetDetail with the message. The activity
 * uses these two calls to close the screen or to allow a retry.
 */
package com.tellelin.eduplus.view.homeworkmarking.markingdetail;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class MarkingDetailPresenter extends XBasePresenter<MarkingDetailContract.View, MarkingDetailModel>
        implements MarkingDetailContract.Presenter {


    @Override
    public void saveStudentHomeworkDetail(String formInfo, Long studentId, Long homeworkId) {

        model.saveStudentHomeworkDetail(formInfo, studentId, homeworkId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {

                // The object is not stored; it is created with the response so that the matching
                // hook runs.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        view.successGetDetail(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.failGetDetail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.failGetDetail(message);
                    }


                    @Override
                    protected void onNoData_4(String message, String data) {
                        // No data counts as a failure here, so the activity shows its failure tip
                        // and re-enables saving.
                        view.failGetDetail(message);
                    }
                };
            }
        });
    }
}
