/*
 * Declares the three roles of the self-batch testing screen. The View receives one success or
 * failure callback per request. The Model sends requests and reports through a JsonCallback it is
 * given. The Presenter starts requests without returning results. The View also has callbacks for
 * the nonchoice batch and the recommendation requests, which the Model and Presenter interfaces
 * here do not declare.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class TestingSelfBatchContract {
    interface View extends XContract.View {
        void saveReviewiSuccess(String data);
        void saveReviewiFail(String data);
        void saveTestResultSuccess(String data);
        /**
         * Takes the whole response rather than a message, unlike the other failure callbacks.
         */
        void saveTestResultError(EduResponse data);
        void saveTestResultFail(String data);
        void getNonchoiceSelfBatchSuccess(NonchoiceSelfBatch bean);
        void getNonchoiceSelfBatchFail(String message);

        void getRecWeiKeAndBookSuccess(RecWeiKeAndBook bean);
        void getRecWeiKeAndBookFail(String message);
    }

    interface Model extends XContract.Model {
        public void saveReviewi(String result,String adQuestionId, JsonCallback<EduResponse<String>> jsonCallback);

        public void saveTestResult(String status ,String durationSeconds, String adQuestionId, String timeType, Map<String, List<String>> files, JsonCallback<EduResponse<String>> jsonCallback);
    }

    interface Presenter extends XContract.Presenter {
        public void saveReviewi(String adQuestionId ,String result);

        public void saveTestResult(String adQuestionId ,String status, String durationSeconds, String timeType, Map<String, List<String>> data);
    }
}
