/*
 * Declares the MVP parts of the drill report. The View has a success and a fail callback for each
 * of three loads: score, knowledge details and question list. Presenter and Model add nothing to
 * the xmvp base interfaces.
 */
package com.tellelin.eduplus.view.testingreport;

import com.tellelin.eduplus.beans.KonwledgeDetial;
import com.tellelin.eduplus.beans.ReportQuestionList;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class DoTestingReportContract {
    interface View extends XContract.View{
        void getDrillScoreSuccess(KonwledgeDetial bean);//获取训练分数
        void getDrillScoreFail(KonwledgeDetial bean);//获取训练分数

        void getKnowledgeDetialSuccess(List<KonwledgeDetial> list);//获取知识点详情
        void getKnowledgeDetialFail(List<KonwledgeDetial> list);//获取知识点详情

        /**
         * Result of the question list load, which fills the report grid.
         */
        void getReportQuestionListSuccess(List<ReportQuestionList> list);
        void getReportQuestionListFail(List<ReportQuestionList> list);
    }

    interface Presenter extends XContract.Presenter{

    }

    interface Model extends XContract.Model{

    }
}
