/*
 * Requests three parts of a testing report for one record id and forwards each result to the view:
 * a drill score, a list of knowledge details and a list of report questions. Each method passes
 * the id and a RequestListenerImpl bound to this presenter to the model. When that listener's
 * onSuccess gets the EduResponse, a RequestSuccessListenerImpl built from the response routes its
 * message and payload to numbered outcome hooks. Success and no-data both reach the view's success
 * method, and a fail outcome reaches its fail method.
 */
package com.tellelin.eduplus.view.testingreport;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.KonwledgeDetial;
import com.tellelin.eduplus.beans.ReportQuestionList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * The view and model fields come from XBasePresenter. The request methods keep no state of their
 * own, so none depends on another having run first.
 */
public class DoTestingReportPresenter extends XBasePresenter<DoTestingReportContract.View, DoTestingReportModel>
        implements DoTestingReportContract.Presenter {
    /**
     * The view gets a single KonwledgeDetial here, whereas getKnowledgeDetial below delivers a
     * list of that type.
     */
    public void getDrillScore(String recordId) {
        model.getDrillScore(recordId, new RequestListenerImpl<KonwledgeDetial>(this) {
            @Override
            protected void onSuccess(EduResponse<KonwledgeDetial> response) {
                // The anonymous listener is created and not stored here, so the hooks below are
                // reached only through what its base class does with the response it was given.
                new RequestSuccessListenerImpl<KonwledgeDetial>(response) {
                    @Override
                    protected void onSuccess(String msg, KonwledgeDetial konwledgeDetial) {
                        view.getDrillScoreSuccess(konwledgeDetial);
                    }

                    // Left empty, so on this outcome neither getDrillScoreSuccess nor
                    // getDrillScoreFail is called.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, KonwledgeDetial konwledgeDetial) {

                    }

                    @Override
                    protected void onFail_0(String msg, KonwledgeDetial konwledgeDetial) {
                        // The fail callback gets the payload, not msg, so the message text does
                        // not reach the view from here.
                        view.getDrillScoreFail(konwledgeDetial);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, KonwledgeDetial konwledgeDetial) {
                        // Only defers to the base class, matching the other listeners in this
                        // presenter.
                        super.onAuthenticationFailed_1(msg, konwledgeDetial);
                    }

                    @Override
                    protected void onNoData_4(String msg, KonwledgeDetial konwledgeDetial) {
                        // No data is handled like success, so getDrillScoreSuccess must cope with
                        // whatever payload comes with this outcome.
                        view.getDrillScoreSuccess(konwledgeDetial);
                    }
                };
            }
        });
    }

    /**
     * Same flow as getDrillScore, with a list as the payload; no data again lands in
     * getKnowledgeDetialSuccess.
     */
    public void getKnowledgeDetial(String recordId) {
        model.getKnowledgeDetial(recordId, new RequestListenerImpl<List<KonwledgeDetial>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<KonwledgeDetial>> response) {
                new RequestSuccessListenerImpl<List<KonwledgeDetial>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<KonwledgeDetial> konwledgeDetials) {
                        view.getKnowledgeDetialSuccess(konwledgeDetials);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<KonwledgeDetial> konwledgeDetials) {

                    }

                    @Override
                    protected void onFail_0(String msg, List<KonwledgeDetial> konwledgeDetials) {
                        view.getKnowledgeDetialFail(konwledgeDetials);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<KonwledgeDetial> konwledgeDetials) {
                        super.onAuthenticationFailed_1(msg, konwledgeDetials);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<KonwledgeDetial> konwledgeDetials) {
                        view.getKnowledgeDetialSuccess(konwledgeDetials);
                    }
                };
            }
        });
    }

    /**
     * Same flow for the question list; the background-error hook stays empty, and a fail outcome
     * hands the list rather than the message to getReportQuestionListFail.
     */
    public void getReportQuestionList(String recordId) {
        model.getReportQuestionList(recordId, new RequestListenerImpl<List<ReportQuestionList>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<ReportQuestionList>> response) {
                new RequestSuccessListenerImpl<List<ReportQuestionList>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<ReportQuestionList> reportQuestionLists) {
                        view.getReportQuestionListSuccess(reportQuestionLists);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<ReportQuestionList> reportQuestionLists) {

                    }

                    @Override
                    protected void onFail_0(String msg, List<ReportQuestionList> reportQuestionLists) {
                        view.getReportQuestionListFail(reportQuestionLists);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<ReportQuestionList> reportQuestionLists) {
                        super.onAuthenticationFailed_1(msg, reportQuestionLists);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<ReportQuestionList> reportQuestionLists) {
                        view.getReportQuestionListSuccess(reportQuestionLists);
                    }
                };
            }
        });
    }
}
