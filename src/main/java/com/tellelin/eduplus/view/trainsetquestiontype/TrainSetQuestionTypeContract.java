/*
 * Declares the three roles of the question-type screen as nested interfaces. The Presenter gets
 * four fetch requests and passes each one to the Model together with a RequestListenerImpl. The
 * result comes back to the View through a matching Success or Fail method, and both take a list of
 * TrainSetQuestionType.
 */
package com.tellelin.eduplus.view.trainsetquestiontype;

import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TrainSetQuestionTypeContract {

    interface View extends XContract.View {
        /**
         * Each request has a Success/Fail pair, and the Fail variants also receive a List of
         * TrainSetQuestionType rather than an error object.
         */
        void getQuestionTypeListSuccess(List<TrainSetQuestionType> data);
        void getQuestionTypeListFail(List<TrainSetQuestionType> data);

        void getChapterQuestionTypeListSuccess(List<TrainSetQuestionType> data);
        void getChapterQuestionTypeListFail(List<TrainSetQuestionType> data);

        void listSuggestQuestionTypeKpSuccess(List<TrainSetQuestionType> data);
        void listSuggestQuestionTypeKpFail(List<TrainSetQuestionType> data);

        void listSuggestQuestionTypeChSuccess(List<TrainSetQuestionType> data);
        void listSuggestQuestionTypeChFail(List<TrainSetQuestionType> data);

    }



    interface Presenter extends XContract.Presenter {
        void getQuestionTypeList();
        /**
         * The Model implementation unboxes editionId, so null must not be passed.
         */
        void getChapterQuestionTypeList(Integer editionId);
        void listSuggestQuestionTypeKp(String kpIds);
        void listSuggestQuestionTypeCh(String chIds);
    }



    interface Model extends XContract.Model {
        void getQuestionTypeList(RequestListenerImpl<List<TrainSetQuestionType>> listener);
        void getChapterQuestionTypeList(Integer editionId,RequestListenerImpl<List<TrainSetQuestionType>> listener);
        void listSuggestQuestionTypeKp(String kpIds,RequestListenerImpl<List<TrainSetQuestionType>> listener);
        void listSuggestQuestionTypeCh(String chIds,RequestListenerImpl<List<TrainSetQuestionType>> listener);
    }
}
