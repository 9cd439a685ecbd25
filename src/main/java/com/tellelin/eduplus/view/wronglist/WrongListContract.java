/*
 * Declares the three roles of the wrong-list screen. The model fetches a filtered list and reports
 * through a RequestListenerImpl, the presenter exposes the same query without the listener, and
 * the view gets the list on success or failure.
 */
package com.tellelin.eduplus.view.wronglist;

import com.tellelin.eduplus.beans.WrongItem;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class WrongListContract {

    interface Model extends XContract.Model {


        void getMistakeListInfo(String wrongType, String startTime, String endTime,RequestListenerImpl<List<WrongItem>> requestListener);

    }

    interface View extends XContract.View {

        void getMistakeListInfoSuccess(List<WrongItem> wrongItemList);

        void getMistakeListInfoFail(List<WrongItem> wrongItemList);
    }

    interface Presenter extends XContract.Presenter {

        void getMistakeListInfo(String wrongType, String startTime, String endTime);


    }
}
