/*
 * Asks the model for a subject's knowledge points and sorts the server's answer into a success or
 * failure call on the view. The RequestListenerImpl receives the raw EduResponse, and a
 * RequestSuccessListenerImpl built from it selects one of the outcome overrides below.
 */
package com.tellelin.eduplus.view.trainknowledge;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class TrainKnowledgePresenter extends XBasePresenter<TrainKnowledgeContract.View, TrainKnowledgeModel> implements TrainKnowledgeContract.Presenter {
    @Override
    public void getKnowLedgeInfo(String subjectId) {
        model.getKnowLedgeInfo(subjectId,new RequestListenerImpl<List<QuestionErrorRecord>>(this) {
            @Override
            protected void onSuccess(final EduResponse<List<QuestionErrorRecord>> listEduResponse) {
                // This object is built from the response and not kept in any field; each override
                // turns one outcome into a view call.
                new RequestSuccessListenerImpl<List<QuestionErrorRecord>>(listEduResponse) {
                    @Override
                    protected void onSuccess(String message, List<QuestionErrorRecord> resData) {
                        view.getKnowLedgeInfoSuccess(resData);
                    }
                    @Override
                    protected void onBackgroundProgramError_2(String message, List<QuestionErrorRecord> resData) {
                        // This outcome and onFail_0 both reach the view as a failure that carries
                        // the server's message.
                        view.getKnowLedgeInfoFail(message);
                    }
                    @Override
                    protected void onFail_0(String message, List<QuestionErrorRecord> resData) {
                        view.getKnowLedgeInfoFail(message);
                    }
                    @Override
                    protected void onAuthenticationFailed_1(String message, List<QuestionErrorRecord> resData) {
                        // Authentication failure is left to the base class, so the view gets
                        // neither callback and its spinner is not stopped here.
                        super.onAuthenticationFailed_1(message, resData);
                    }
                    @Override
                    protected void onNoData_4(String message, List<QuestionErrorRecord> resData) {
                        // No data is shown as a success, so the list is replaced with resData
                        // instead of an error dialog appearing.
                        view.getKnowLedgeInfoSuccess(resData);
                    }
                };

            }
        });

    }
}
