/*
 * Requests the list through the model and turns each response case into one of the view's two
 * callbacks. The model reports to a RequestListenerImpl bound to this presenter. Its success path
 * builds a RequestSuccessListenerImpl over the response, whose overrides decide the routing.
 * Success and no-data both call getWeiKeSelectInfoSuccess, while fail and server error call
 * getWeiKeSelectInfoFail.
 */
package com.tellelin.eduplus.view.videoweikeselectjp;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WeiKeSelectPresenter extends XBasePresenter<WeiKeSelectContract.View,WeiKeSelectModel>
        implements WeiKeSelectContract.Presenter{
    @Override
    public void getWeiKeSelectInfo(String level,final String id) {
        // Errors passed to requestErr are not handled here, so they follow RequestListenerImpl's
        // own behaviour and may reach neither view callback.
        model.getWeiKeSelectInfo(level, id,new RequestListenerImpl<WeiKeSelect>(this) {
            @Override
            protected void onSuccess(final EduResponse<WeiKeSelect> response) {
                // The instance is created and dropped at once; any dispatch to the overrides below
                // must come from this construction.
                new RequestSuccessListenerImpl<WeiKeSelect>(response) {

                    @Override
                    protected void onSuccess(String message, WeiKeSelect info) {
                        view.getWeiKeSelectInfoSuccess(info);
                    }

                    @Override
                    protected void onFail_0(String message, WeiKeSelect info) {
                        view.getWeiKeSelectInfoFail(info);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, WeiKeSelect info) {
                        // Authentication failure is left to the base class, and the view is not
                        // notified from here.
                        super.onAuthenticationFailed_1(message, info);
                    }

                    @Override
                    protected void onNoData_4(String message, WeiKeSelect info) {
                        // Treating no data as success lets the activity clear its grid and dismiss
                        // its wait dialog.
                        view.getWeiKeSelectInfoSuccess(info);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, WeiKeSelect info) {
                        view.getWeiKeSelectInfoFail(info);

                    }
                };
            }
        });


    }
}
