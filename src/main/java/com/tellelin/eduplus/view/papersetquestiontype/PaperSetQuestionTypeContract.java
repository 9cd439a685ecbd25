/*
 * Declares the three roles of the question-type screen. The view asks the presenter for data, the
 * presenter passes the request to the model along with a listener, and the result comes back
 * through the view's paired success and fail callbacks. Each presenter method has a model method
 * of the same name that takes the same arguments plus a RequestListenerImpl.
 */
package com.tellelin.eduplus.view.papersetquestiontype;

import com.tellelin.eduplus.beans.HandPaper;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class PaperSetQuestionTypeContract {

    /**
     * Presenter methods return nothing; results arrive later through the View callbacks.
     */
    interface Presenter extends XContract.Presenter {
        void getQuestionTypeList();
        void getChapterQuestionTypeList(Integer editionId);
        void listSuggestQuestionTypeKp(String knowledgeId);
        void listSuggestQuestionTypeCh(String chapterId);
        void  getHandPaperQuestionList(String questionIds, String isChapter, String knowledgeIds);
    }

    /**
     * Each listener is typed to the payload its View callback receives: a list of
     * TrainSetQuestionType, or a HandPaper for the paper request.
     */
    interface Model extends XContract.Model {
        void getQuestionTypeList(RequestListenerImpl<List<TrainSetQuestionType>> requestParams);
        void getChapterQuestionTypeList(Integer editionId, RequestListenerImpl<List<TrainSetQuestionType>> requestParams);
        void listSuggestQuestionTypeKp(String kids,RequestListenerImpl<List<TrainSetQuestionType>> requestParams);
        void listSuggestQuestionTypeCh(String chids,RequestListenerImpl<List<TrainSetQuestionType>> requestParams);
        void getHandPaperQuestionList(String questionIds,String isChapter, String knowledgeIds,RequestListenerImpl<HandPaper> requestParams);

    }

    interface View extends XContract.View {
        void  getQuestionTypeListSuccess(List<TrainSetQuestionType> trainSetPropeitys);
        void  getQuestionTypeListFail(List<TrainSetQuestionType> trainSetPropeitys);

        void  getChapterQuestionTypeListSuccess(List<TrainSetQuestionType> trainSetPropeitys);
        void  getChapterQuestionTypeListFail(List<TrainSetQuestionType> trainSetPropeitys);

        void  listSuggestQuestionTypeKpSuccess(List<TrainSetQuestionType> trainSetPropeitys);
        void  listSuggestQuestionTypeKpFail(List<TrainSetQuestionType> trainSetPropeitys);

        void  listSuggestQuestionTypeChSuccess(List<TrainSetQuestionType> trainSetPropeitys);
        void  listSuggestQuestionTypeChFail(List<TrainSetQuestionType> trainSetPropeitys);

        void getHandPaperQuestionListSuccess(HandPaper handPapers);
        /**
         * Unlike the other fail callbacks, this one also carries a message string.
         */
        void getHandPaperQuestionListFail(String msg,HandPaper data);
    }
}
