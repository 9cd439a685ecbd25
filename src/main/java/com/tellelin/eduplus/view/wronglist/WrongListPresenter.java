/*
 * Runs the wrong-list query through the model and turns the server response into view calls. The
 * RequestListenerImpl gets the raw EduResponse. A RequestSuccessListenerImpl built from that
 * response picks one of the overridden callbacks, and each of them except the authentication one
 * calls back into the view with the list.
 */
package com.tellelin.eduplus.view.wronglist;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.WrongItem;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class WrongListPresenter extends XBasePresenter<WrongListContract.View, WrongListModel>
        implements WrongListContract.Presenter {

    @Override
    public void getMistakeListInfo(String wrongType, String startTime, String endTime) {
        model.getMistakeListInfo(wrongType, startTime, endTime, new RequestListenerImpl<List<WrongItem>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<WrongItem>> response) {

                // Created only for its callbacks and not stored; the response passed in decides
                // which callback runs.
                new RequestSuccessListenerImpl<List<WrongItem>>(response) {
                    @Override
                    protected void onSuccess(String message, List<WrongItem> data) {
                        view.getMistakeListInfoSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<WrongItem> data) {
                        view.getMistakeListInfoFail(data);
                    }

                    // Leaves authentication failures to the base class and makes no view call, so
                    // nothing here clears the view's refresh indicator.
                    @Override
                    protected void onAuthenticationFailed_1(String message, List<WrongItem> data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<WrongItem> data) {
                        view.getMistakeListInfoFail(data);
                    }

                    // A no-data result is handed to the success path, so the adapter gets whatever
                    // list came back and can show its empty view.
                    @Override
                    protected void onNoData_4(String message, List<WrongItem> data) {
                        view.getMistakeListInfoSuccess(data);
                    }
                };
            }
        });
    }
}
