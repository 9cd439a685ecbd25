/*
 * Groups the model, view and presenter interfaces for the question result screen. The view
 * receives two families of replies, one for loading result HTML and one for saving results, each
 * split into success, fail and error. The model takes RequestListenerImpl callbacks for its
 * replies.
 */
package com.tellelin.eduplus.view.questionresult;

import com.tellelin.eduplus.beans.HtmlResult;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class QuestionResultContract {
    interface Model extends XContract.Model {
        void getTestData(String beId, int learningOrder, String subjectId, RequestListenerImpl<HtmlResult> requestListener);

        void saveResultInfo(String result, String subjectId, RequestListenerImpl<String> requestListener);
    }


    interface View extends XContract.View{
        void getQuestionsSuccess(HtmlResult htmlResult);
        void getQuestionsFail(String msg);
        void getQuestionsError(String msg);

        void saveResultInfoSuccess(String msg);

        void saveTestResultFail(String msg);

        void saveTestResultError(String msg);

    }

    interface Presenter extends XContract.Presenter{
        void getTestData(String beid, int learningOrder, String subjectId);


        void saveResultInfo(String json, String subjectId);
    }
}
