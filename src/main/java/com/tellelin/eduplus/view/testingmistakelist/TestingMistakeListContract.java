/*
 * Declares the three roles for the mistake-list screen: the model fetches with a drill id and
 * reports to a listener, the presenter exposes the same fetch without the listener, and the view
 * receives either outcome together with the response's group list.
 */
package com.tellelin.eduplus.view.testingmistakelist;

import com.tellelin.eduplus.beans.TestingMistakeList;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TestingMistakeListContract {
    interface Model extends XContract.Model {
        void getMistakeListInfo(String adQuestionId, RequestListenerImpl<List<TestingMistakeList>> requestListener);
    }

    interface Presenter extends XContract.Presenter {
        void getMistakeListInfo(String adQuestionId);
    }

    interface View extends XContract.View {
        void getMistakeListInfoSuccess(List<TestingMistakeList> historyBeans);

        void getMistakeListInfoFail(List<TestingMistakeList> historyBeans);
    }
}
