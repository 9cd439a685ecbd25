/*
 * Connects the question-result screen's view to its model for five network operations. Two load
 * questions, for a test or for a drill, and three save answers. Each method passes its arguments
 * to the model together with a RequestListenerImpl bound to this presenter. When a response
 * arrives, that listener's onSuccess wraps the EduResponse in a RequestSuccessListenerImpl, whose
 * overridden hooks send each outcome to a view callback. Loads end in getQuestionsSuccess,
 * getQuestionsFail or getQuestionsError; saves end in saveResultInfoSuccess, saveTestResultFail or
 * saveTestResultError. The view and model fields used throughout are inherited from
 * XBasePresenter.
 */
package com.tellelin.eduplus.view.questionresult;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HtmlResult;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class QuestionResultPresenter extends XBasePresenter<QuestionResultContract.View, QuestionResultModel> implements QuestionResultContract.Presenter {
    @Override
    public void getTestData(String testId, int version, String testeeId) {
        // The result is delivered through the listener rather than returned, so getTestData itself
        // gives the caller nothing back.
        model.getTestData(testId,version,testeeId,new RequestListenerImpl<HtmlResult>(this) {
            @Override
            protected void onSuccess(EduResponse<HtmlResult> response) {
                // The new object is neither stored nor called afterwards, so any dispatch to the
                // hooks below has to come from RequestSuccessListenerImpl's own constructor.
                new RequestSuccessListenerImpl<HtmlResult>(response) {
                    @Override
                    protected void onSuccess(String msg, HtmlResult data) {
                        // The HtmlResult goes to the view unchanged; getAccuradrillData reports
                        // through this same view callback.
                        view.getQuestionsSuccess(data);
                    }

                    // Only the base behaviour runs for this outcome; the presenter adds no view
                    // call of its own.
                    @Override
                    protected void onAuthenticationFailed_1(String msg, HtmlResult data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    // onFail_0 and onNoData_4 both end in getQuestionsFail, so the view can tell
                    // them apart only through msg.
                    @Override
                    protected void onFail_0(String msg, HtmlResult data) {
                        view.getQuestionsFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, HtmlResult data) {
                        view.getQuestionsFail(msg);
                    }

                    // This is the one hook that runs the base behaviour first and then also
                    // reports getQuestionsFail; only getTestData overrides it.
                    @Override
                    protected void onRepeatOperation_207(String msg, HtmlResult data) {
                        super.onRepeatOperation_207(msg, data);
                        view.getQuestionsFail(msg);
                    }

                    // This outcome goes to getQuestionsError rather than getQuestionsFail, which
                    // keeps it apart from the ordinary failure path.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, HtmlResult data) {
                        view.getQuestionsError(msg);
                    }
                };
            }

            // onErr adds nothing to the base handling, so an error delivered here reaches none of
            // the getQuestions callbacks from this presenter.
            @Override
            protected void onErr(String msg) {
                super.onErr(msg);
            }
        });
    }

    @Override
    public void saveResultInfo(String resultId, String answerData) {
        // On success the response's data string, not its msg, is what the view receives.
        model.saveResultInfo(resultId, answerData, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.saveResultInfoSuccess(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    // Failure and no-data are merged into saveTestResultFail; background errors go
                    // to saveTestResultError instead.
                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveTestResultError(msg);
                    }
                };
            }
        });
    }

    /**
     * Differs from saveResultInfo only in also passing CorrectContent to the model; its hooks and
     * view callbacks are the same.
     */
    public void saveResultInfoNew(String resultId, String CorrectContent, String answerData) {
        model.saveResultInfoNew(resultId, CorrectContent, answerData, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.saveResultInfoSuccess(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveTestResultError(msg);
                    }
                };
            }
        });
    }

    /**
     * Fetches by testId and reportId and reports through the same getQuestions callbacks as
     * getTestData, but with no onRepeatOperation_207 override that case keeps only the base
     * behaviour.
     */
    public void getAccuradrillData(String testId, String reportId) {
        model.getAccuradrillData(testId,reportId,new RequestListenerImpl<HtmlResult>(this) {
            @Override
            protected void onSuccess(EduResponse<HtmlResult> response) {
                new RequestSuccessListenerImpl<HtmlResult>(response) {
                    @Override
                    protected void onSuccess(String msg, HtmlResult data) {
                        view.getQuestionsSuccess(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, HtmlResult data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onFail_0(String msg, HtmlResult data) {
                        view.getQuestionsFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, HtmlResult data) {
                        view.getQuestionsFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, HtmlResult data) {
                        view.getQuestionsError(msg);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                super.onErr(msg);
            }
        });
    }

    /**
     * Unlike the other save methods, it does not override onAuthenticationFailed_1; this changes
     * nothing, because those overrides only call super.
     */
    public void saveAccuradrillResultInfo(String reportId, String answer) {
        model.saveAccuradrillResultInfo(reportId,answer,new RequestListenerImpl<String >(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.saveResultInfoSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveTestResultError(msg);
                    }

                };
            }
        });
    }
}
