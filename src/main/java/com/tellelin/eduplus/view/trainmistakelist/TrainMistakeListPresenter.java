/*
 * Asks the model for a drill paper's mistake list and maps the EduResponse outcome onto the view's
 * two callbacks. A RequestSuccessListenerImpl built from the response selects the override, and
 * each override decides whether the view sees success or failure.
 */
package com.tellelin.eduplus.view.trainmistakelist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.TrainMistakeList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TrainMistakeListPresenter extends XBasePresenter<TrainMistakeListContract.View, TrainMistakeListModel> implements TrainMistakeListContract.Presenter {
    @Override
    public void getMistakeListInfo(String adQuestionId) {
        model.getMistakeListInfo(adQuestionId,new RequestListenerImpl<List<TrainMistakeList>>(this){
            @Override
            protected void onSuccess(final EduResponse<List<TrainMistakeList>> testingTestingMistakeListEduResponse) {
                new RequestSuccessListenerImpl<List<TrainMistakeList>>(testingTestingMistakeListEduResponse) {
                    @Override
                    protected void onSuccess(String message, List<TrainMistakeList> resData) {
                        // resData is passed to the view as received.
                        view.getMistakeListInfoSuccess(resData);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<TrainMistakeList> resData) {
                        // Server-side errors and onFail_0 both report failure with resData; the
                        // message is dropped, so the screen shows no error text.
                        view.getMistakeListInfoFail(resData);
                    }

                    @Override
                    protected void onFail_0(String message, List<TrainMistakeList> resData) {
                        view.getMistakeListInfoFail(resData);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, List<TrainMistakeList> resData) {
                        // Authentication failure stays with the base class; neither view callback
                        // runs, so the activity's spinner is not stopped here.
                        super.onAuthenticationFailed_1(message, resData);
                    }

                    @Override
                    protected void onNoData_4(String message, List<TrainMistakeList> resData) {
                        // A null payload is swapped for an empty list because the activity loops
                        // over its size; the result is zero rows and the empty view.
                        view.getMistakeListInfoSuccess(resData != null ? resData : new ArrayList<TrainMistakeList>());
                    }
                };

            }
        });

    }
}
