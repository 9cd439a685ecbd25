/*
 * Turns the model's network results into calls on the screen's view. For the two saves, an HTTP
 * 200 body goes to RequestSuccessListenerImpl, whose status hooks report data to the Success
 * method or the server message to the Fail method; any other HTTP code reports an empty message.
 * For the two GETs, a RequestListenerImpl built with this presenter receives the body and hands it
 * to the same kind of status hooks. The view and model fields come from XBasePresenter and are
 * used from inside the callbacks.
 */
package com.tellelin.eduplus.view.trainreportselfbatch;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

public class TrainSelfBatchPresenter extends XBasePresenter<TrainSelfBatchContract.View, TrainSelfBatchModel> implements
        TrainSelfBatchContract.Presenter {

    @Override
    public void saveTestResult(String subjectId, String answerInfo, String autogenicDrillPaperId,String extraInfo, Map<String, List<String>> fileList) {
        // The anonymous callback reads the presenter's view when the response arrives, not when
        // the request is made.
        model.saveTestResult(subjectId, answerInfo, autogenicDrillPaperId,extraInfo, fileList, new JsonCallback<EduResponse<String>>() {

            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request) {

                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                // This checks only the HTTP status; the business status inside the body is handled
                // by the listener below.
                if (response.code() == 200) {
                    // The instance is never stored, so its work must happen as it is constructed
                    // with the body.
                    new RequestSuccessListenerImpl<String>(response.body()) {

                        @Override
                        protected void onSuccess(String message, String data) {
                            // The view's msg parameter receives the response data, not the server
                            // message.
                            view.saveTestResultSuccess(data);
                        }

                        @Override
                        protected void onFail_0(String message, String data) {
                            view.saveTestResultFail(message);

                        }

                        // The view is told of the failure before the base handling for
                        // authentication failure runs.
                        @Override
                        protected void onAuthenticationFailed_1(String message, String data) {
                            view.saveTestResultFail(message);
                            super.onAuthenticationFailed_1(message, data);
                        }

                        @Override
                        protected void onBackgroundProgramError_2(String message, String data) {
                            view.saveTestResultFail(message);
                        }

                        // Here an empty result counts as failure, unlike in the two GET requests
                        // below.
                        @Override
                        protected void onNoData_4(String message, String data) {
                            view.saveTestResultFail(message);
                        }


                    };
                } else {
                    // A non-200 response gives the view an empty message.
                    view.saveTestResultFail("");
                }
            }

            // Only the base handling runs, so the view gets no saveTestResultFail for a network
            // error.
            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    @Override
    public void saveReviewi(String result, String autogenicDrillPaperId) {
        // Mirrors saveTestResult status for status, reporting to the review callbacks instead.
        model.saveReviewi(result, autogenicDrillPaperId, new JsonCallback<EduResponse<String>>() {

            @Override
            public void onStart(Request<EduResponse<String>, ? extends Request> request) {

                super.onStart(request);

            }

            @Override
            public void onSuccess(Response<EduResponse<String>> response) {
                super.onSuccess(response);
                // Checks the HTTP status only; the business status in the body is read by the
                // listener below.
                if (response.code() == 200) {
                    new RequestSuccessListenerImpl<String>(response.body()) {

                        @Override
                        protected void onSuccess(String message, String data) {
                            view.saveReviewiSuccess(data);
                        }

                        @Override
                        protected void onFail_0(String message, String data) {
                            view.saveReviewiFail(message);

                        }

                        @Override
                        protected void onAuthenticationFailed_1(String message, String data) {
                            view.saveReviewiFail(message);
                            super.onAuthenticationFailed_1(message, data);
                        }

                        @Override
                        protected void onBackgroundProgramError_2(String message, String data) {
                            view.saveReviewiFail(message);
                        }

                        @Override
                        protected void onNoData_4(String message, String data) {
                            view.saveReviewiFail(message);
                        }


                    };
                } else {
                    // A non-200 response gives the view an empty message.
                    view.saveReviewiFail("");
                }
            }

            // A network error reaches only the base handling, not saveReviewiFail.
            @Override
            public void onError(Response<EduResponse<String>> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }
    /**
     * The RequestListenerImpl receives this presenter; the model calls its onSuccess with the
     * whole EduResponse.
     */
    public void getNonchoiceSelfBatch(String questionType, String autogenicDrillPaperId) {
        this.model.getNonchoiceSelfBatch(questionType, autogenicDrillPaperId, (new RequestListenerImpl<NonchoiceSelfBatch>(this) {
            protected void onSuccess(EduResponse<NonchoiceSelfBatch> eduResponse) {
                new RequestSuccessListenerImpl<NonchoiceSelfBatch>(eduResponse) {
                    protected void onSuccess(String message, NonchoiceSelfBatch data) {
                        TrainSelfBatchPresenter.this.view.getNonchoiceSelfBatchSuccess(data);
                    }

                    protected void onFail_0(String message, NonchoiceSelfBatch data) {
                        TrainSelfBatchPresenter.this.view.getNonchoiceSelfBatchFail(message);
                    }

                    protected void onBackgroundProgramError_2(String message, NonchoiceSelfBatch data) {
                        TrainSelfBatchPresenter.this.view.getNonchoiceSelfBatchFail(message);
                    }

                    // Only the base handling runs, so the view gets no getNonchoiceSelfBatchFail
                    // on authentication failure.
                    protected void onAuthenticationFailed_1(String message, NonchoiceSelfBatch data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    // An empty result is sent to the success callback with whatever data the body
                    // holds, so the view must accept it.
                    protected void onNoData_4(String message, NonchoiceSelfBatch data) {
                        TrainSelfBatchPresenter.this.view.getNonchoiceSelfBatchSuccess(data);
                    }
                };
            }
        }));
    }


    /**
     * Handled as getNonchoiceSelfBatch is, reporting to the recommendation callbacks instead.
     */
    public void weiKeRecommend(String questionId, String kpId,String chId) {
        this.model.weiKeRecommend(questionId, kpId,chId,(new RequestListenerImpl<RecWeiKeAndBook>(this) {
            protected void onSuccess(EduResponse<RecWeiKeAndBook> eduResponse) {
                new RequestSuccessListenerImpl<RecWeiKeAndBook>(eduResponse) {
                    protected void onSuccess(String message, RecWeiKeAndBook data) {
                        TrainSelfBatchPresenter.this.view.getRecWeiKeAndBookSuccess(data);
                    }

                    protected void onFail_0(String message, RecWeiKeAndBook data) {
                        TrainSelfBatchPresenter.this.view.getRecWeiKeAndBookFail(message);
                    }

                    protected void onBackgroundProgramError_2(String message, RecWeiKeAndBook data) {
                        TrainSelfBatchPresenter.this.view.getRecWeiKeAndBookFail(message);
                    }

                    // The view is not told of an authentication failure; only the base handling
                    // runs.
                    protected void onAuthenticationFailed_1(String message, RecWeiKeAndBook data) {
                        super.onAuthenticationFailed_1(message, data);
                    }

                    // An empty result goes to the success callback, so getRecWeiKeAndBookSuccess
                    // may receive a response with no recommendations.
                    protected void onNoData_4(String message, RecWeiKeAndBook data) {
                        TrainSelfBatchPresenter.this.view.getRecWeiKeAndBookSuccess(data);
                    }
                };
            }
        }));
    }
}
