/*
 * Defines the three roles of the training-history screen. The view receives a page or a failure,
 * the presenter takes a page number and a refresh flag, and the model fetches a page and reports
 * through a RequestListenerImpl.
 */
package com.tellelin.eduplus.view.trainhistory;

import com.tellelin.eduplus.beans.TrainHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TrainHistoryContract {
    interface View extends XContract.View {
        void getHistoryInfoSuccess(boolean isRefresh, List<TrainHistory> trainHistories);
        void getHistoryInfoFail(List<TrainHistory> trainHistories);


    }


    interface Presenter extends XContract.Presenter {
        void getHistoryInfo(int page,boolean isRefresh);

    }

    interface Model extends XContract.Model {
        void getHistoryInfo(int page,RequestListenerImpl<List<TrainHistory>> listener);

    }
}
