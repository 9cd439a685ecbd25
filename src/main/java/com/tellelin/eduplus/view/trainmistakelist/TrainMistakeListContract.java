/*
 * Declares the model, view and presenter roles of the drill-mistake list screen, keyed by the
 * drill paper id. Unlike the success callback, getMistakeListInfoFail carries the response list
 * rather than a message, and the activity ignores that list.
 */
package com.tellelin.eduplus.view.trainmistakelist;

import com.tellelin.eduplus.beans.TrainMistakeList;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TrainMistakeListContract {
    interface Model extends XContract.Model {
        void getMistakeListInfo(String adQuestionId,RequestListenerImpl<List<TrainMistakeList>> listener);
    }

    interface View extends XContract.View {
        void getMistakeListInfoSuccess(List<TrainMistakeList> trainMistakeList);
        void getMistakeListInfoFail(List<TrainMistakeList> trainMistakeList);
    }

    interface Presenter extends XContract.Presenter {
        void getMistakeListInfo(String adQuestionId);
    }
}
