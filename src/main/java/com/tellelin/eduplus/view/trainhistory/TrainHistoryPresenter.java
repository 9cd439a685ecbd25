/*
 * Turns a model response for a history page into one of the view's two callbacks, carrying the
 * isRefresh flag captured from the call. The response goes to a RequestSuccessListenerImpl whose
 * overridden hooks sort the outcome. onSuccess and onNoData_4 pass rows to getHistoryInfoSuccess,
 * while onFail_0 and onBackgroundProgramError_2 call getHistoryInfoFail.
 */
package com.tellelin.eduplus.view.trainhistory;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.TrainHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class TrainHistoryPresenter extends XBasePresenter<TrainHistoryContract.View, TrainHistoryModel> implements TrainHistoryContract.Presenter {

    @Override
    public void getHistoryInfo(int page, final boolean isRefresh) {
        model.getHistoryInfo(page, new RequestListenerImpl<List<TrainHistory>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TrainHistory>> response) {
                // The instance is not kept or called again here, so it acts on the response it was
                // built with, and that response decides which hook runs.
                new RequestSuccessListenerImpl<List<TrainHistory>>(response) {

                    @Override
                    protected void onSuccess(String msg, List<TrainHistory> data) {
                        view.getHistoryInfoSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<TrainHistory> data) {
                        view.getHistoryInfoFail(data);

                    }


                    @Override
                    protected void onAuthenticationFailed_1(String message, List<TrainHistory> data) {
                        // Only the inherited behaviour runs, so the view gets neither callback for
                        // this outcome.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onFail_0(String message, List<TrainHistory> data) {
                        view.getHistoryInfoFail(data);
                    }

                    @Override
                    protected void onNoData_4(String message, List<TrainHistory> data) {
                        // Treated as a successful page. On refresh the list is replaced by
                        // whatever data holds, and with fewer than 10 rows load-more ends.
                        view.getHistoryInfoSuccess(isRefresh, data);
                    }
                };
            }
        });

    }


}
