/*
 * Connects the mistake-question screen to its model. Each method hands the request to the model,
 * and when a response arrives, wraps it in a RequestSuccessListenerImpl whose overridden callbacks
 * route the outcome to the view. For both requests, the success and no-data cases call the view's
 * success method with the returned data object. The fail and background-error cases call the
 * view's fail method with the server message, and the authentication-failed case keeps the
 * superclass behaviour. The model and view fields come from XBasePresenter.
 */
package com.tellelin.eduplus.view.trainmistakesee;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.MistakeQuestion;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class TrainMistakeQuestionSeePresenter extends XBasePresenter<TrainMistakeQuestionSeeContract.View, TrainMistakeQuestionSeeModel> implements TrainMistakeQuestionSeeContract.Presenter {
    @Override
    public void getMistakeQuestion(String autogenicDrillPaperId) {
        // The presenter itself is passed to RequestListenerImpl. Only onSuccess is overridden
        // here, so transport errors reported through requestErr are handled by
        // RequestListenerImpl's own code.
        model.getMistakeQuestion(autogenicDrillPaperId, new RequestListenerImpl<MistakeQuestion>(this) {
            @Override
            protected void onSuccess(EduResponse<MistakeQuestion> response) {
                // The instance is created and not kept; only its overridden callbacks below carry
                // the result onward.
                new RequestSuccessListenerImpl<MistakeQuestion>(response) {
                    @Override
                    protected void onSuccess(String message, MistakeQuestion mistakeQuestion) {
                        view.getMistakeQuestionSuccess(mistakeQuestion);
                    }

                    @Override
                    protected void onFail_0(String message, MistakeQuestion mistakeQuestion) {
                        view.getMistakeQuestionFail(message);
                    }

                    // A server-side program error reaches the view the same way as a plain
                    // failure, as a message only.
                    @Override
                    protected void onBackgroundProgramError_2(String message, MistakeQuestion mistakeQuestion) {
                        view.getMistakeQuestionFail(message);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, MistakeQuestion mistakeQuestion) {
                        // This only delegates to the superclass, so authentication failures get
                        // the shared default handling and the view gets no call from here.
                        super.onAuthenticationFailed_1(message, mistakeQuestion);
                    }

                    @Override
                    protected void onNoData_4(String message, MistakeQuestion mistakeQuestion) {
                        // No data counts as success, so the view's success method must cope with
                        // an object that carries no data.
                        view.getMistakeQuestionSuccess(mistakeQuestion);
                    }
                };
            }
        });
    }

    @Override
    public void weiKeRecommend(String questionId, String kpId, String chId) {
        // The routing is the same as in getMistakeQuestion, but it targets the view's
        // recommendation callbacks.
        model.weiKeRecommend(questionId, kpId, chId, new RequestListenerImpl<RecWeiKeAndBook>(this) {
            @Override
            protected void onSuccess(EduResponse<RecWeiKeAndBook> response) {
                new RequestSuccessListenerImpl<RecWeiKeAndBook>(response) {
                    @Override
                    protected void onSuccess(String message, RecWeiKeAndBook recWeiKeAndBook) {
                        view.getRecWeiKeAndBookSuccess(recWeiKeAndBook);
                    }

                    @Override
                    protected void onFail_0(String message, RecWeiKeAndBook recWeiKeAndBook) {
                        view.getRecWeiKeAndBookFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, RecWeiKeAndBook recWeiKeAndBook) {
                        view.getRecWeiKeAndBookFail(message);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, RecWeiKeAndBook recWeiKeAndBook) {
                        super.onAuthenticationFailed_1(message, recWeiKeAndBook);
                    }

                    @Override
                    protected void onNoData_4(String message, RecWeiKeAndBook recWeiKeAndBook) {
                        // As with mistake questions, no data leads to the success callback rather
                        // than the fail one.
                        view.getRecWeiKeAndBookSuccess(recWeiKeAndBook);
                    }
                };
            }
        });
    }
}
