/*
 * Runs one history fetch through the model and turns its outcome into a view callback.
 * RequestSuccessListenerImpl handles a received body, and its overridden hooks pick the path.
 * Success and no-data go to getHistoryInfoSuccess with the caller's isRefresh flag. A fail status
 * or a back-end error goes to getHistoryInfoFail. An authentication failure is left to the base
 * class. A request that yields no body ends in onErr and a failure with null data.
 */
package com.tellelin.eduplus.view.testinghistory;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.TestingHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class TestingHistoryPresenter extends XBasePresenter<TestingHistoryContract.View, TestingHistoryModel> implements TestingHistoryContract.Presenter{

    @Override
    public void getHistoryInfo(final int page, final boolean isRefresh) {
        model.getHistoryInfo(page,new RequestListenerImpl<List<TestingHistory>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TestingHistory>> response) {
                // The listener is not kept. The response is handed to it, and the outcome reaches
                // the view only through the hooks overridden below.
                new RequestSuccessListenerImpl<List<TestingHistory>>(response) {

                    @Override
                    protected void onSuccess(String message, List<TestingHistory> data) {
                        view.getHistoryInfoSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onFail_0(String message, List<TestingHistory> data) {
                        view.getHistoryInfoFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, List<TestingHistory> data) {
                        // Only the base behaviour runs, so the view gets no callback from this
                        // branch.
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, List<TestingHistory> data) {
                        // No data is reported as success. On a refresh the list is cleared and the
                        // empty view shows; on load-more a null or short list ends paging, since
                        // its size is below 20.
                        view.getHistoryInfoSuccess(isRefresh, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<TestingHistory> data) {
                        view.getHistoryInfoFail(data);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                super.onErr(msg);
                // The base handling runs first, then the view is told with null data, which the
                // activity treats like any other failure.
                view.getHistoryInfoFail(null);
            }
        });
    }
}
