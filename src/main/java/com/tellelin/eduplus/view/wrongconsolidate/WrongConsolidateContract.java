/*
 * Declares the three roles of the wrong-question screen. The presenter takes the query arguments
 * and passes them with a listener to the model, and the outcome comes back through the view's
 * paired success and failure callbacks.
 */
package com.tellelin.eduplus.view.wrongconsolidate;

import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class WrongConsolidateContract {


    interface View extends XContract.View {
        void getQuestionInfoSuccess(List<QuestionErrorRecord>  questionInfoBean);
        /**
         * Failure callbacks take the same list type as success ones, so the view receives whatever
         * data came with the response.
         */
        void getQuestionInfoFail(List<QuestionErrorRecord>  questionInfoBean);
        void getKnowLedgeInfoSuccess(List<QuestionErrorRecord> knowLedgeBean);
        void getKnowLedgeInfoFail(List<QuestionErrorRecord> knowLedgeBean);
        void getQtTypeInfoSuccess(List<QuestionErrorRecord> qtTypeBean);
        void getQtTypeInfoFail(List<QuestionErrorRecord> qtTypeBean);
    }

    interface Model extends XContract.Model {
        /**
         * Model methods return nothing, and results arrive later through the listener.
         */
        void getQuestionInfo(int learningOrder, String subjectId, String kpId, String qtId, String chapterId, RequestListenerImpl<List<QuestionErrorRecord> > listener);
        void getKnowLedgeInfo(String subjectId,  RequestListenerImpl<List<QuestionErrorRecord> > listener);
        void getQtTypeInfo(String subjectId,  RequestListenerImpl<List<QuestionErrorRecord> > listener);
    }

    interface Presenter extends XContract.Presenter {
        void getQuestionInfo(int learningOrder, String subjectId, String kpId, String qtId, String chapterId);
        void getKnowLedgeInfo(String subjectId);
        void getQtTypeInfo(String subjectId);
    }
}
