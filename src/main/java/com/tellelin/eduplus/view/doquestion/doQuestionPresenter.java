/*
 * Links the doQuestion View to doQuestionModel for three operations: loading questions, saving
 * answers and creating a record. Each method calls the model with a RequestListenerImpl tied to
 * this presenter. When a response arrives, an anonymous RequestSuccessListenerImpl is built around
 * it, and its overridden callbacks pick which View method to call. The mapping differs by
 * operation. Errors given to requestErr are left to RequestListenerImpl, which is not overridden
 * here.
 */
package com.tellelin.eduplus.view.doquestion;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class doQuestionPresenter extends XBasePresenter<doQuestionContract.View, doQuestionModel>
        implements doQuestionContract.Presenter {


    //获取题目
    @Override
    public void getTestData(String bookId, String isQuestionBook,
                            String beId,int learningOrder) {
        // The presenter is passed in together with the callback; the model only sees the listener.
        model.getTestData(bookId, isQuestionBook, beId,learningOrder, new RequestListenerImpl<String>(doQuestionPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The instance is not kept; creating it around the response is all that happens
                // here.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.getQuestionsSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Both onFail_0 and onBackgroundProgramError_2 go to getQuestionsError for
                        // this operation.
                        view.getQuestionsError(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Authentication failure is left to the base class, and no view method is
                        // called.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.getQuestionsError(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // Only the no-data case is reported through getQuestionsFail, keeping it
                        // apart from the error cases.
                        view.getQuestionsFail(msg);
                    }
                };
            }
        });
    }

    //保存测试结果
    @Override
    public void saveTestResult(String bookId, String beId, String subjectId,  String answerInfo
            , Map<String, List<String>> answerMap) {
        // answerMap is passed through unchanged; the model turns its paths into file parts.
        model.saveTestResult(bookId, beId, subjectId, answerInfo, answerMap, new RequestListenerImpl<String>(doQuestionPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.saveTestResultSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Here onFail_0 and onNoData_4 both go to saveTestResultFail, while a
                        // background error goes to saveTestResultError.
                        view.saveTestResultFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        // The one save outcome sent to the separate error callback.
                        view.saveTestResultError(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveTestResultFail(msg);
                    }
                };
            }
        });
    }

    //新建记录
    @Override
    public void createNewRecord(String bookId, String beId) {
        // Unlike the two methods above, onAuthenticationFailed_1 is not overridden here, so only
        // the base class behaviour applies.
        model.createNewRecord(bookId, beId, new RequestListenerImpl<String>(doQuestionPresenter.this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The View's parameter for this callback is named msg, but it receives the
                        // response data.
                        view.createNewRecordSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.createNewRecordFail(msg);
                    }

                    // Empty, like onNoData_4 below, so in those two cases the view gets neither
                    // record callback.
                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                    }
                };
            }
        });
    }


}
