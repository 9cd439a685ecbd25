/*
 * Loads three parts of a training report for one training id: the drill score, the per-knowledge
 * details and the report's question list. Each method hands the id to the model with a
 * RequestListenerImpl built on this presenter. On a response, an anonymous
 * RequestSuccessListenerImpl is built around the result, and its overridden status callbacks
 * decide which view method runs. The methods share only the model and view fields inherited from
 * XBasePresenter and need no particular call order.
 */
package com.tellelin.eduplus.view.trainreport;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.KonwledgeDetial;
import com.tellelin.eduplus.beans.ReportQuestionList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class TrainReportPresenter extends XBasePresenter<TrainReportContract.View, TrainReportModel> implements TrainReportContract.Presenter{

    /**
     * Requests the score for the training id; the view gets exactly one of its success or fail
     * callbacks, except for authentication and background-program error statuses.
     */
    public void getDrillScore(String trainId) {
        model.getDrillScore(trainId, new RequestListenerImpl<KonwledgeDetial>(this) {
            @Override
            protected void onSuccess(EduResponse<KonwledgeDetial> result) {
                new RequestSuccessListenerImpl<KonwledgeDetial>(result) {
                    @Override
                    protected void onSuccess(String msg, KonwledgeDetial data) {
                        view.getDrillScoreSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, KonwledgeDetial data) {
                        view.getDrillScoreFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, KonwledgeDetial data) {
                        // Leaves authentication failures to the base listener's handling; no view
                        // method is called here.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, KonwledgeDetial data) {
                        // A no-data status is sent to the success callback, not the fail one, so
                        // the view's success handler must cope with whatever data an empty result
                        // carries.
                        view.getDrillScoreSuccess(data);
                    }

                    // Background-program errors are handled by doing nothing, so the view gets no
                    // callback at all for this status.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, KonwledgeDetial data) {
                    }
                };
            }
        });
    }

    /**
     * Same routing as getDrillScore, but the payload is a list of knowledge details for the
     * training.
     */
    public void getKnowledgeDetial(String trainId) {
        model.getKnowledgeDetial(trainId, new RequestListenerImpl<List<KonwledgeDetial>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<KonwledgeDetial>> result) {
                new RequestSuccessListenerImpl<List<KonwledgeDetial>>(result) {
                    @Override
                    protected void onSuccess(String msg, List<KonwledgeDetial> data) {
                        view.getKnowledgeDetialSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<KonwledgeDetial> data) {
                        view.getKnowledgeDetialFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<KonwledgeDetial> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<KonwledgeDetial> data) {
                        // No data is again reported as success, so an empty result is shown as an
                        // empty report rather than as an error.
                        view.getKnowledgeDetialSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<KonwledgeDetial> data) {
                    }
                };
            }
        });
    }

    /**
     * Same routing again, for the list of questions shown in the report.
     */
    public void getReportQuestionList(String trainId) {
        model.getReportQuestionList(trainId, new RequestListenerImpl<List<ReportQuestionList>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<ReportQuestionList>> result) {
                new RequestSuccessListenerImpl<List<ReportQuestionList>>(result) {
                    @Override
                    protected void onSuccess(String msg, List<ReportQuestionList> data) {
                        view.getReportQuestionListSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<ReportQuestionList> data) {
                        view.getReportQuestionListFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<ReportQuestionList> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<ReportQuestionList> data) {
                        // As in the other two methods, no data reaches the view through its
                        // success callback.
                        view.getReportQuestionListSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<ReportQuestionList> data) {
                    }
                };
            }
        });
    }
}
