/*
 * Links the screen's view to TrainDoModel: each method starts a model request and turns the reply
 * into a call on the view. The server's EduResponse is routed by a RequestSuccessListenerImpl,
 * which calls one of its onSuccess, onFail_0, onAuthenticationFailed_1, onBackgroundProgramError_2
 * or onNoData_4 hooks. The presenter overrides these to choose the view's success or fail method.
 * The model and view it uses are the fields inherited from XBasePresenter.
 */
package com.tellelin.eduplus.view.traindo;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.AutogenicDrillQuestions;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * XMVP
 */

public class TrainDoPresenter extends XBasePresenter<TrainDoContract.View, TrainDoModel> implements TrainDoContract.Presenter {


    @Override
    public void  saveTestResult(String subjectId, String answerInfo, String paperId, Map<String,List<String>> imgPaths){
        model.saveTestResult(subjectId,  answerInfo,  paperId,  imgPaths,new JsonCallback<EduResponse<String>>() {
            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }
            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                // Only an HTTP 200 body is read for its status; any other code reports failure
                // with an empty message.
                if(response.code() == 200) {
                    // The listener object is created and never stored or called afterwards, so its
                    // constructor must be what reads the response and calls the matching hook.
                    new RequestSuccessListenerImpl<String>(response.body()) {
                        @Override
                        protected void onSuccess(String msg, String data) {
                            // An exception thrown by the view's success handler is caught and
                            // printed here, so it does not reach the network callback.
                            try {
                                view.saveTestResultSuccess(data);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onFail_0(String msg, String data) {
                            view.saveTestResultFail(msg);
                        }

                        @Override
                        protected void onAuthenticationFailed_1(String msg, String data) {
                            // The view is told of the failure first, and the parent's own handling
                            // for a failed login runs after that.
                            view.saveTestResultFail(msg);
                            super.onAuthenticationFailed_1(msg, data);
                        }

                        @Override
                        protected void onBackgroundProgramError_2(String msg, String data) {
                            view.saveTestResultFail(msg);
                        }

                        @Override
                        protected void onNoData_4(String msg, String data) {
                            view.saveTestResultFail(msg);
                        }
                    };
                }else {
                    view.saveTestResultFail("");
                }
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                // A network or parse error also ends in a fail call with an empty message, after
                // the parent's error handling.
                super.onError(response);
                view.saveTestResultFail("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Passes the presenter to RequestListenerImpl; uploadType and showSolution are forwarded to
     * the model.
     */
    public void getlistAutogenicDrillQuestions(String subjectId, String autogenicKnowledgeIds, String isChapter, String uploadType, String showSolution, String chapterIds,String totalMark,String difficulty,String autogenearDrillType,String selectedQuestions) {
        model.getlistAutogenicDrillQuestions(subjectId, autogenicKnowledgeIds, isChapter,uploadType, showSolution, chapterIds, totalMark,difficulty,autogenearDrillType,selectedQuestions, new RequestListenerImpl<AutogenicDrillQuestions>(this) {
            @Override
            protected void onSuccess(EduResponse<AutogenicDrillQuestions> eduResponse) {
                new RequestSuccessListenerImpl<AutogenicDrillQuestions>(eduResponse){
                    @Override
                    protected void onSuccess(String msg, AutogenicDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, AutogenicDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsFail(msg);
                    }

                    // On a failed login only the parent's handling runs; the view gets neither a
                    // success nor a fail call.
                    @Override
                    protected void onAuthenticationFailed_1(String msg, AutogenicDrillQuestions data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, AutogenicDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsFail(msg);
                    }

                    // A no-data status is reported through the success callback with whatever data
                    // the response carries, so the view shows an empty result rather than an
                    // error.
                    @Override
                    protected void onNoData_4(String msg, AutogenicDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsSuccess(data);
                    }
                };
            }
        });
    }
}
