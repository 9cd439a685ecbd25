/*
 * Groups the three MVP interfaces for the homework viewer. The Model fetches a question list and
 * reports through a RequestListenerImpl, and the Presenter takes only the homework id. The View
 * receives either the list, or a raw message plus a user-facing one.
 */
package com.tellelin.eduplus.view.homeworkmanager.homeworkviewer;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class homeworkViewerContract {
    interface View extends XContract.View {
        void getQuestionStringFail(String msg, String errMsgToDisplay);
        void getQuestionStringSuccess(List<String> questionList);
    }

    interface Model extends XContract.Model {
        void getQuestionString(Long homeworkId, RequestListenerImpl<List<String>> requestListenerImpl);
    }

    interface Presenter extends XContract.Presenter {
        void getQuestionString(Long homeworkId);
    }
}
