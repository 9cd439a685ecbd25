/*
 * Holds the three MVP interfaces of this screen. The presenter takes either the paper id or the
 * question, knowledge point and chapter ids. The model runs the same two requests and reports
 * through a RequestListenerImpl. The view receives a success or a failure callback for each
 * request.
 */
package com.tellelin.eduplus.view.trainmistakesee;

import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class TrainMistakeQuestionSeeContract {

    interface Presenter extends XContract.Presenter {
        void getMistakeQuestion(String autogenicDrillPaperId);

        void weiKeRecommend(String questionId, String kpId, String chId);
    }

    interface Model extends XContract.Model {
        void getMistakeQuestion(String autogenicDrillPaperId, RequestListenerImpl<MistakeQuestion> requestListener);

        void weiKeRecommend(String questionId, String kpId, String chId, RequestListenerImpl<RecWeiKeAndBook> requestListener);
    }

    interface View extends XContract.View {

        void getMistakeQuestionSuccess(MistakeQuestion mistakeQuestion);

        void getMistakeQuestionFail(String message);

        void getRecWeiKeAndBookSuccess(RecWeiKeAndBook recWeiKeAndBook);

        void getRecWeiKeAndBookFail(String message);

    }
}
