/*
 * Declares the MVP contract for the self-batch report screen: which results the view receives,
 * which requests the presenter accepts and which network calls the model makes. The presenter and
 * model share saveTestResult and saveReviewi, but the model versions also take the JsonCallback
 * through which the presenter learns the outcome.
 */
package com.tellelin.eduplus.view.trainreportselfbatch;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class TrainSelfBatchContract {

    /**
     * Each request has a Success/Fail pair; saveTestResultError instead takes the whole response
     * body.
     */
    interface View extends XContract.View {

        void saveTestResultSuccess(String msg);

        void saveTestResultFail(String msg);

        void saveTestResultError(EduResponse body);

        void getNonchoiceSelfBatchSuccess(NonchoiceSelfBatch nonchoiceSelfBatch);

        void getNonchoiceSelfBatchFail(String msg);

        void saveReviewiSuccess(String msg);

        void saveReviewiFail(String msg);

        void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook);

        void getRecWeiKeAndBookFail(String msg);
    }

    interface Presenter extends XContract.Presenter {
        /**
         * fileList maps a question id to the local paths of the files uploaded for that question.
         */
        void saveTestResult(String subjectId, String answerInfo, String autogenicDrillPaperId,String extraInfo, Map<String, List<String>> fileList);

        void saveReviewi(String result, String autogenicDrillPaperId);

    }

    /**
     * Model calls return at once; their outcome arrives later on the supplied callback.
     */
    interface Model extends XContract.Model {
        void saveTestResult(String subjectId, String answerInfo, String autogenicDrillPaperId,String extraInfo, Map<String, List<String>> fileList, JsonCallback<EduResponse<String>> callback);

        void saveReviewi(String result, String autogenicDrillPaperId, JsonCallback<EduResponse<String>> callback);

    }
}
