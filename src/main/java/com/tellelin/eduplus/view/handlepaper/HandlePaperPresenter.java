/*
 * Connects the view to the model. Each presenter method forwards its arguments to the same-named
 * model method, with a RequestListenerImpl bound to this presenter. When a response arrives, a
 * RequestSuccessListenerImpl is built over it and calls one of its overridden callbacks for that
 * response. Success goes to the view's Success method, and the three non-success cases all go to
 * the matching Fail method. Only getQuestionType overrides onErr, so only that call also reports
 * transport errors to the view.
 */
package com.tellelin.eduplus.view.handlepaper;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.QuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * HandlePaperPresenter
 * 将Model和View组合，并使两者进行交互完成业务逻辑
 */

public class HandlePaperPresenter extends XBasePresenter<HandlePaperContract.View, HandlePaperModel> implements HandlePaperContract.Presenter {
    @Override
    public void getQuestionType(String kpId, String chId, long subject) {
        // Passing this ties the listener to the presenter that owns the view being updated.
        model.getQuestionType(kpId, chId, subject, new RequestListenerImpl<List<QuestionType>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<QuestionType>> response) {
                // The instance is created and never stored, so the callbacks below are reached
                // from its construction over this response.
                new RequestSuccessListenerImpl<List<QuestionType>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<QuestionType> data) {
                        view.getQuestionTypeSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<QuestionType> data) {
                        // String.valueOf turns a null list into the text "null" rather than
                        // throwing; a non-null list becomes its toString output.
                        view.getQuestionTypeFail(msg, String.valueOf(data));
                    }

                    @Override
                    protected void onNoData_4(String msg, List<QuestionType> data) {
                        view.getQuestionTypeFail(msg, String.valueOf(data));
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<QuestionType> data) {
                        view.getQuestionTypeFail(msg, String.valueOf(data));
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                // The parent handling runs first, then the view gets the message with an empty
                // data string, since a failed request has no body.
                super.onErr(msg);
                view.getQuestionTypeFail(msg, "");
            }
        });
    }

    @Override
    public void cancelCollectionQuestion(long questionId) {
        // No onErr is overridden here, so a failed request produces no
        // cancelCollectionQuestionFail call on the view.
        model.cancelCollectionQuestion(questionId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.cancelCollectionQuestionSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // The string data goes to the view as it is, with no conversion.
                        view.cancelCollectionQuestionFail(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.cancelCollectionQuestionFail(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.cancelCollectionQuestionFail(msg, data);
                    }
                };
            }
        });
    }

    @Override
    public void saveCollectionQuestion(long questionId, long subjectId, int type) {
        // subjectId and type pass straight through; the model sends type under the userType key.
        model.saveCollectionQuestion(questionId, subjectId, type, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.saveCollectionQuestionSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.saveCollectionQuestionFail(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.saveCollectionQuestionFail(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.saveCollectionQuestionFail(msg, data);
                    }
                };
            }
        });
    }
}
