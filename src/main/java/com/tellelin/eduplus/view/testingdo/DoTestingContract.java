/*
 * Declares the view, presenter and model roles for saving a testing result, on top of the
 * XContract base interfaces. The presenter's saveTestResult takes the same five arguments as the
 * model's, and the model's version adds a JsonCallback that receives the server's
 * EduResponse<String>. For a save, the view offers three outcomes: a success carrying an answer
 * string, a failure carrying a message, and an error carrying the whole response.
 */
package com.tellelin.eduplus.view.testingdo;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.AdaptiveDrillQuestions;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class DoTestingContract{
    interface View extends XContract.View{
        void getlistAutogenicDrillQuestionsSuccess(AdaptiveDrillQuestions adaptiveDrillQuestions);
        void getlistAutogenicDrillQuestionsFail(String message);
        /**
         * 保存测试结果
         */
        void saveTestResultSuccess(String answerInfo);
        void saveTestResultFail(String message);
        void saveTestResultError(EduResponse response);
    }
    interface Presenter extends XContract.Presenter{
        /**
         *  保存测试结果
         * @param subjectId     学科id
         * @param answerInfo    习题答案
         * @param adQuestionId  测试id
         */
        void saveTestResult(String subjectId,String answerInfo, String adQuestionId,String questionId,
                            Map<String,List<String>> contents);

    }

    interface Model extends XContract.Model{
        /**
         * 保存测试结果
         */
        void saveTestResult(String subjectId,String answerInfo, String adQuestionId,String questionId,
                            Map<String,List<String>> contents,
                            JsonCallback<EduResponse<String>> callback);

    }
}
