/*
 * Requests the app list through fragmentModel and routes the reply. A successful response hands
 * the list to the view. Replies routed to the fail, background-error or no-data handlers all call
 * getApksFail, so the view cannot tell them apart.
 */
package com.tellelin.eduplus.view.app;

import com.tellelin.eduplus.beans.ApkModel;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.tellelin.eduplus.view.fragmentmain.fragmentModel;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * 更多应用: 与首页推荐应用同一请求 (fragmentModel.getApks).
 */
public class AppPresenter extends XBasePresenter<AppContract.View, fragmentModel> implements AppContract.Presenter {

    @Override
    public void getApks() {
        model.getApks(new RequestListenerImpl<List<ApkModel>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<ApkModel>> eduResponse) {
                // The object is not kept. RequestSuccessListenerImpl decides from the response
                // which of the overrides below is called.
                new RequestSuccessListenerImpl<List<ApkModel>>(eduResponse) {
                    @Override
                    protected void onSuccess(String msgStr, List<ApkModel> list) {
                        view.getApksSuccess(list);
                    }

                    @Override
                    protected void onFail_0(String msgStr, List<ApkModel> list) {
                        view.getApksFail();
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msgStr, List<ApkModel> list) {
                        view.getApksFail();
                    }

                    @Override
                    protected void onNoData_4(String msgStr, List<ApkModel> list) {
                        // A no-data reply counts as a failure too, so the screen keeps its earlier
                        // data or its empty view instead of receiving an empty list.
                        view.getApksFail();
                    }
                };
            }
        });
    }
}
