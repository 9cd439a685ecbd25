/*
 * Connects the testing screen's view to its model for two server calls: saving a finished test's
 * answers and loading adaptive drill questions. Each method passes its arguments and a callback to
 * the inherited model. It then turns the reply into success or failure calls on the inherited
 * view. Reply bodies are sorted by RequestSuccessListenerImpl into the overridden status
 * callbacks. On an authentication failure while loading questions, only that class's shared
 * handling runs.
 */
package com.tellelin.eduplus.view.testingdo;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.AdaptiveDrillQuestions;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class DoTestingPresenter extends XBasePresenter<DoTestingContract.View, DoTestingModel>
        implements DoTestingContract.Presenter {

    @Override
    public void saveTestResult(String studentId, String subjectId, String stageId, String examInfoId, Map<String, List<String>> value) {
        // The answers map goes to the model unchanged. HTTP status and transport errors are
        // handled in this callback, and body status codes in the listener below.
        model.saveTestResult(studentId, subjectId, stageId, examInfoId, value, new JsonCallback<EduResponse<String>>() {

            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                // Only HTTP 200 has its body examined. Any other code reports failure with an
                // empty message, so the view must cope with blank text.
                if(response.code()==200){
                    // Nothing keeps a reference to this listener, so any routing of the body to
                    // the callbacks below comes from constructing it.
                    new RequestSuccessListenerImpl<String>(response.body()) {
                        @Override
                        protected void onSuccess(String msg, String data) {
                            view.saveTestResultSuccess(data);
                        }

                        @Override
                        protected void onFail_0(String msg, String data) {
                            view.saveTestResultFail(msg);
                        }

                        @Override
                        protected void onBackgroundProgramError_2(String msg, String data) {
                            view.saveTestResultFail(msg);
                        }

                        @Override
                        protected void onAuthenticationFailed_1(String msg, String data) {
                            // The view is told first, then the shared authentication handling
                            // runs.
                            view.saveTestResultFail(msg);
                            super.onAuthenticationFailed_1(msg, data);
                        }

                        @Override
                        protected void onNoData_4(String msg, String data) {
                            // When saving, a no-data reply counts as failure, unlike question
                            // loading below where it counts as success.
                            view.saveTestResultFail(msg);
                        }
                    };
                }else {
                    view.saveTestResultFail("");
                }

            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                // Transport failures give the view an empty message, the same as a non-200 code.
                view.saveTestResultFail("");
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public void getlistAutogenicDrillQuestions(String classId, String studentId, String levelStr,String chapterId,String subjectId,String stageId) {
        // RequestListenerImpl takes this presenter and hands only the parsed body to onSuccess; no
        // HTTP-level error path is overridden here.
        model.getlistAutogenicDrillQuestions(classId, studentId, levelStr,chapterId,subjectId,stageId,new RequestListenerImpl<AdaptiveDrillQuestions>(this) {
            @Override
            protected void onSuccess(EduResponse<AdaptiveDrillQuestions> response) {
                new RequestSuccessListenerImpl<AdaptiveDrillQuestions>(response) {
                    @Override
                    protected void onSuccess(String msg, AdaptiveDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, AdaptiveDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, AdaptiveDrillQuestions data) {
                        view.getlistAutogenicDrillQuestionsFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, AdaptiveDrillQuestions data) {
                        // Only the shared authentication handling runs, so the view gets neither a
                        // success nor a failure call from this presenter in this case.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, AdaptiveDrillQuestions data) {
                        // No data is reported as success, so getlistAutogenicDrillQuestionsSuccess
                        // must accept whatever data such a reply carries.
                        view.getlistAutogenicDrillQuestionsSuccess(data);
                    }
                };
            }
        });
    }
}
