/*
 * Defines the three roles of the history screen. The model fetches one page into a callback, the
 * presenter runs that fetch, and the view receives success with the isRefresh flag, or failure.
 */
package com.tellelin.eduplus.view.testinghistory;

import com.tellelin.eduplus.beans.TestingHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TestingHistoryContract {
    interface View extends XContract.View {

        void getHistoryInfoSuccess(boolean isRefresh, List<TestingHistory> data);

        /**
         * data may be null; the presenter passes null when the request itself errors.
         */
        void getHistoryInfoFail(List<TestingHistory> data);

    }

    interface Model extends XContract.Model{

        void getHistoryInfo(int page,RequestListenerImpl<List<TestingHistory>> callback);

    }

    interface Presenter extends XContract.Presenter{

        void getHistoryInfo(int page, boolean isRefresh);

    }
}
