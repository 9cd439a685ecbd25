/*
 * Declares the screen's MVP contract. The model and presenter add nothing to the base contracts,
 * while the view gets a success and a failure callback for each of the three report requests.
 */
package com.tellelin.eduplus.view.trainreport;

import com.tellelin.eduplus.beans.KonwledgeDetial;
import com.tellelin.eduplus.beans.ReportQuestionList;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class TrainReportContract {
    interface Model extends XContract.Model {
    }

    interface View extends XContract.View {
        void getDrillScoreSuccess(KonwledgeDetial result);
        void getDrillScoreFail(KonwledgeDetial result);
        void getKnowledgeDetialSuccess(List<KonwledgeDetial> result);
        void getKnowledgeDetialFail(List<KonwledgeDetial> result);
        void getReportQuestionListSuccess(List<ReportQuestionList> result);
        void getReportQuestionListFail(List<ReportQuestionList> result);
    }

    interface Presenter extends XContract.Presenter {}
}
