/*
 * Defines the roles for saving questions: the presenter takes the page's data, the model runs the
 * request and reports through a listener, and the view gets the outcome.
 */
package com.tellelin.eduplus.view.teacherstudyreport.showquestion;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class TeacherQuestionSeeContract {
    interface View extends XContract.View {
        /**
         * data carries the server's reply text; the activity parses it as "id,name".
         */
        void saveSuccess(String data);
        void saveFail(String msg, String data);
    }

    interface Model extends XContract.Model {
        void saveQuestion(String data,String studentId,String subjectId, RequestListenerImpl<String> listener);
    }

    interface Presenter extends XContract.Presenter {
        void saveQuestion(String data,String studentId,String subjectId);
    }
}
