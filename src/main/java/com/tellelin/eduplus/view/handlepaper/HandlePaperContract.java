/*
 * Declares the three roles of the handle-paper screen. The Presenter takes requests from the
 * screen. The Model carries them out and reports through a RequestListenerImpl. The View gets a
 * success or fail callback for each operation: loading question types, and cancelling or saving a
 * question collection.
 */
package com.tellelin.eduplus.view.handlepaper;

import com.tellelin.eduplus.beans.QuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class HandlePaperContract {

    interface View extends XContract.View {
        void getQuestionTypeSuccess(List<QuestionType> list);

        /**
         * Fail callbacks carry the server message plus the returned data rendered as a string.
         */
        void getQuestionTypeFail(String msg, String data);

        void cancelCollectionQuestionSuccess(String result);

        void cancelCollectionQuestionFail(String msg, String data);

        void saveCollectionQuestionSuccess(String result);

        void saveCollectionQuestionFail(String msg, String data);
    }

    interface Model extends XContract.Model {
        void getQuestionType(String kpId, String chId, long subject, RequestListenerImpl<List<QuestionType>> listener);

        void cancelCollectionQuestion(long questionId, RequestListenerImpl<String> listener);

        /**
         * type is separate from the login type the model sends; the model posts it under the
         * userType key.
         */
        void saveCollectionQuestion(long questionId, long subject, int type, RequestListenerImpl<String> listener);
    }

    interface Presenter extends XContract.Presenter {
        void getQuestionType(String kpId, String chId, long subject);

        void cancelCollectionQuestion(long questionId);

        void saveCollectionQuestion(long questionId, long subject, int type);
    }
}
