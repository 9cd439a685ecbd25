/*
 * Turns the Model's network results into View callbacks for the self-batch testing screen. The
 * save methods accept a response only when the HTTP code is 200. They then hand its body to an
 * anonymous RequestSuccessListenerImpl whose overrides map each outcome to the View's success or
 * fail callback. Any other code, or a transport error, reports failure with an empty message. The
 * fetch methods go through a RequestListenerImpl bound to this presenter and reuse the same
 * outcome overrides, with the view and model fields inherited from XBasePresenter.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class TestingSelfBatchPresenter extends XBasePresenter<TestingSelfBatchContract.View, TestingSelfBatchModel>
        implements TestingSelfBatchContract.Presenter {
    @Override
    public void saveTestResult(String status, String durationSeconds, String adQuestionId, String timeType, Map<String, List<String>> files) {
        // Passes the arguments through in the order the Model method declares them.
        model.saveTestResult(status,durationSeconds,adQuestionId,timeType,files, new JsonCallback<EduResponse<String>>() {
            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<EduResponse<String>> respons) {
                super.onSuccess(respons);
                if(respons.code()==HttpURLConnection.HTTP_OK){
                    // The object is created only for its effect and is not stored, so its work
                    // happens when it is constructed with the body.
                    new RequestSuccessListenerImpl<String>(respons.body()) {
                        @Override
                        protected void onSuccess(String msg, String data) {
                            view.saveTestResultSuccess(data);
                        }

                        @Override
                        protected void onFail_0(String msg, String data) {
                            view.saveTestResultFail(msg);
                        }

                        @Override
                        protected void onAuthenticationFailed_1(String msg, String data) {
                            view.saveTestResultFail(msg);
                            // The View hears of the failure first, then the base class handles the
                            // authentication outcome.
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
                }else{
                    // A non-200 code gives the View an empty message, so no server text is
                    // available to show here.
                    view.saveTestResultFail("");
                }
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                // Transport errors also end with an empty message, so the View sees the same
                // failure whatever went wrong.
                view.saveTestResultFail("");
            }

            @Override
            public void onFinish() {
                // Nothing is done after either outcome beyond the base handling.
                super.onFinish();

            }

        });
    }

    @Override
    public void saveReviewi(String result,String adQuestionId) {
        // Mirrors saveTestResult, reporting through the review callbacks instead.
        model.saveReviewi(result,adQuestionId, new JsonCallback<EduResponse<String>>() {
            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<EduResponse<String>> respons) {
                super.onSuccess(respons);
                if(respons.code()==HttpURLConnection.HTTP_OK){
                    new RequestSuccessListenerImpl<String>(respons.body()) {
                        @Override
                        protected void onSuccess(String msg, String data) {
                            view.saveReviewiSuccess(data);
                        }

                        @Override
                        protected void onFail_0(String msg, String data) {
                            view.saveReviewiFail(msg);
                        }

                        @Override
                        protected void onAuthenticationFailed_1(String msg, String data) {
                            view.saveReviewiFail(msg);
                            super.onAuthenticationFailed_1(msg, data);
                        }

                        @Override
                        protected void onBackgroundProgramError_2(String msg, String data) {
                            view.saveReviewiFail(msg);
                        }


                        @Override
                        protected void onNoData_4(String msg, String data) {
                            view.saveReviewiFail(msg);
                        }
                    };
                }else{
                    view.saveReviewiFail("");
                }
            }

            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
                view.saveReviewiFail("");
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }

        });
    }

    public void getNonchoiceSelfBatch(String questionType, String adQuestionId) {
        // Only onSuccess is overridden, so a requestErr from the Model is left to
        // RequestListenerImpl's own handling.
        model.getNonchoiceSelfBatch(questionType,adQuestionId, new RequestListenerImpl<NonchoiceSelfBatch>(this) {
            @Override
            protected void onSuccess(EduResponse<NonchoiceSelfBatch> response) {
                new RequestSuccessListenerImpl<NonchoiceSelfBatch>(response) {
                    @Override
                    protected void onSuccess(String msg, NonchoiceSelfBatch data) {
                        view.getNonchoiceSelfBatchSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, NonchoiceSelfBatch data) {
                        view.getNonchoiceSelfBatchFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, NonchoiceSelfBatch data) {
                        // An authentication failure gets only the base handling, and the View
                        // receives no callback for it.
                        super.onAuthenticationFailed_1(msg, data);
                    }
                    @Override
                    protected void onNoData_4(String msg, NonchoiceSelfBatch data) {
                        // No data counts as success, so getNonchoiceSelfBatchSuccess receives
                        // whatever data the response carries and must cope with an empty batch.
                        view.getNonchoiceSelfBatchSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, NonchoiceSelfBatch data) {
                    }
                };
            }
        });
    }

    public void weiKeRecommend(String questionId,String kpId,String chId){
        // Uses the same outcome mapping as getNonchoiceSelfBatch, reported through the
        // recommendation callbacks.
        model.weiKeRecommend(questionId, kpId, chId, new RequestListenerImpl<RecWeiKeAndBook>(this) {
            @Override
            protected void onSuccess(EduResponse<RecWeiKeAndBook> response) {
                new RequestSuccessListenerImpl<RecWeiKeAndBook>(response) {
                    @Override
                    protected void onSuccess(String msg, RecWeiKeAndBook data) {
                        view.getRecWeiKeAndBookSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, RecWeiKeAndBook data) {
                        view.getRecWeiKeAndBookFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, RecWeiKeAndBook data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }
                    @Override
                    protected void onNoData_4(String msg, RecWeiKeAndBook data) {
                        // No data is again passed to the success callback, so the View must handle
                        // an empty recommendation.
                        view.getRecWeiKeAndBookSuccess(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, RecWeiKeAndBook data) {
                    }
                };
            }
        });
    }
}
