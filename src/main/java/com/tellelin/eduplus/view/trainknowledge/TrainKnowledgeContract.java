/*
 * Groups the three roles of the knowledge-point screen: the activity implements View,
 * TrainKnowledgePresenter implements Presenter and TrainKnowledgeModel implements Model. The
 * presenter passes the subject id to the model and reports back through the view's success or fail
 * method.
 */
package com.tellelin.eduplus.view.trainknowledge;

import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TrainKnowledgeContract {
    interface Model extends XContract.Model {
        void getKnowLedgeInfo(String subjectId,RequestListenerImpl<List<QuestionErrorRecord>> listener);

    }

    interface View extends XContract.View {
        void getKnowLedgeInfoSuccess(List<QuestionErrorRecord> questionErrorRecordList);
        void getKnowLedgeInfoFail(String msg);
    }

    interface Presenter extends XContract.Presenter {
        void getKnowLedgeInfo(String subjectId);
    }
}
