/*
 * Connects the view to WeiKeSelectModel: it asks the model for a level by fid and id, then turns
 * the outcome into one of the view's two callbacks. RequestListenerImpl receives the raw
 * EduResponse, and a RequestSuccessListenerImpl built from that response picks the status hook.
 * Because that instance is never stored, the choice has to happen while it is being constructed.
 * The no-data hook reports success, so the view still gets the possibly empty list and can clear
 * lower levels. Hooks _0 and _2 report failure.
 */
package com.tellelin.eduplus.view.videoweikeselectyy;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WeiKeSelectPresenter extends XBasePresenter<WeiKeSelectContract.View, WeiKeSelectModel> implements WeiKeSelectContract.Presenter {
    @Override
    public void getWeiKeSelectInfo(String fid, String id) {
        model.getWeiKeSelectInfo(fid,id, new RequestListenerImpl<WeiKeSelect>(this) {
            @Override
            protected void onSuccess(EduResponse<WeiKeSelect> response) {
                new RequestSuccessListenerImpl<WeiKeSelect>(response) {
                    @Override
                    protected void onSuccess(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoSuccess(weiKeSelect);
                    }

                    @Override
                    protected void onFail_0(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoFail(weiKeSelect);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, WeiKeSelect weiKeSelect) {
                        super.onAuthenticationFailed_1(msg, weiKeSelect);
                    }

                    @Override
                    protected void onNoData_4(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoSuccess(weiKeSelect);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, WeiKeSelect weiKeSelect) {
                        view.getWeiKeSelectInfoFail(weiKeSelect);
                    }
                };
            }
        });
    }
}
