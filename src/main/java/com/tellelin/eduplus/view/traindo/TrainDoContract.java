/*
 * Declares the MVP contract for the screen that loads drill questions and saves a test result: the
 * callbacks the view receives, the save call the presenter offers, and the same save on the model
 * with a callback added.
 */
package com.tellelin.eduplus.view.traindo;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.AutogenicDrillQuestions;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

/**
 * XMVP
 */

public class TrainDoContract {


    interface View extends XContract.View{
        void getlistAutogenicDrillQuestionsSuccess(AutogenicDrillQuestions data);
        void getlistAutogenicDrillQuestionsFail(String msg);
        public void saveTestResultSuccess(String data);
        public void saveTestResultFail(String msg);
        void saveTestResultError(EduResponse eduResponse);
    }

    interface Presenter extends XContract.Presenter{
        void  saveTestResult(String subjectId, String answerInfo, String paperId, Map<String,List<String>> imgPaths);
    }

    interface Model extends XContract.Model{

        /**
         * The result comes back asynchronously through the callback rather than as a return value.
         */
        void saveTestResult(String subjectId, String answerInfo, String paperId, Map<String,List<String>> imgPaths,JsonCallback<EduResponse<String>> callback);

    }
}
