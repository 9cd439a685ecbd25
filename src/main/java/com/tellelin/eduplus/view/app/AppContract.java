/*
 * The app-list screen's contract: getApks triggers the request, and the view then receives either
 * the list or a failure call.
 */
package com.tellelin.eduplus.view.app;

import com.tellelin.eduplus.beans.ApkModel;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class AppContract {
    interface View extends XContract.View {
        void getApksSuccess(List<ApkModel> apks);

        void getApksFail();
    }

    interface Presenter extends XContract.Presenter {
        void getApks();
    }
}
