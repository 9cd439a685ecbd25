/*
 * Declares the three roles of the question screen. The Presenter offers three operations, the
 * Model carries out each one and reports through a RequestListenerImpl, and the View gets separate
 * result callbacks for each operation.
 */
package com.tellelin.eduplus.view.doquestion;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class doQuestionContract {

    /**
     * Called by the screen. Each method starts one model request and returns at once; results
     * arrive later through the View methods.
     */
    interface Presenter extends XContract.Presenter {
        //获取章节信息（题目）
        void getTestData(String bookId, String isQuestionBook,
                         String beId,int learningOrder);

        //保存测试结果（答案）
        void saveTestResult(String bookId, String beId, String subjectId, String answerInfo
                , Map<String, List<String>> answerMap);

        //新建记录
        void createNewRecord(String bookId, String beId);

    }

    /**
     * Success callbacks receive response data, and the failure callbacks receive a message. Record
     * creation has no separate error callback, unlike the other two operations.
     */
    interface View extends XContract.View {
        //获取题目
        void getQuestionsSuccess(String data);

        void getQuestionsError(String msg);

        void getQuestionsFail(String msg);

        //保存测试结果
        void saveTestResultSuccess(String data);

        void saveTestResultFail(String msg);

        void saveTestResultError(String msg);

        //新建记录
        void createNewRecordFail(String msg);

        void createNewRecordSuccess(String msg);
    }

    /**
     * Same operations as the Presenter, plus the listener that receives the raw response or the
     * error.
     */
    interface Model extends XContract.Model {
        //获取章节信息
        void getTestData(String bookId, String isQuestionBook,
                         String beId,int learningOrder, RequestListenerImpl<String> listener);

        //保存测试结果
        void saveTestResult(String bookId, String beId, String subjectId,  String answerInfo
                , Map<String, List<String>> answerMap, RequestListenerImpl<String> listener);

        //新建记录
        void createNewRecord(String bookId, String beId,RequestListenerImpl<String> listener);
    }
}
