/*
 * Drives the wrong-question screen by forwarding each request to the model and turning the model's
 * response into one view callback. Every method wraps the response in RequestSuccessListenerImpl,
 * whose overrides map the outcome. Success and no data go to the success callback, failure and
 * background program errors go to the fail callback, and authentication failure goes to the
 * inherited handling. The three methods differ only in the model call and the pair of view methods
 * they use.
 */
package com.tellelin.eduplus.view.wrongconsolidate;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * The model and view used below are fields inherited from XBasePresenter.
 */
public class WrongConsolidatePresenter extends XBasePresenter<WrongConsolidateContract.View, WrongConsolidateModel> implements WrongConsolidateContract.Presenter{


    @Override
    public void getKnowLedgeInfo(String subjectId) {
        // The listener is built with this presenter. Only its onSuccess path is overridden here,
        // so errors that the model passes to requestErr follow RequestListenerImpl's own handling.
        model.getKnowLedgeInfo(subjectId,  new RequestListenerImpl<List<QuestionErrorRecord> >(this) {
            @Override
            protected void onSuccess(EduResponse<List<QuestionErrorRecord> > response) {
                // The instance is created and dropped at once. The overrides below receive
                // whichever outcome it selects for the response, together with the message and the
                // data list.
                new RequestSuccessListenerImpl<List<QuestionErrorRecord> >(response) {
                    @Override
                    protected void onSuccess(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getKnowLedgeInfoSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getKnowLedgeInfoFail(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getKnowLedgeInfoFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<QuestionErrorRecord>  data) {
                        // Calls only the inherited handler, so the view gets neither callback for
                        // this outcome.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<QuestionErrorRecord>  data) {
                        // A no-data outcome is reported through the success callback, not the fail
                        // one.
                        WrongConsolidatePresenter.this.view.getKnowLedgeInfoSuccess(data);
                    }
                };
            }

        });
    }

    @Override
    public void getQtTypeInfo(String subjectId) {
        // Same mapping as getKnowLedgeInfo, feeding the question-type callbacks.
        model.getQtTypeInfo(subjectId,new RequestListenerImpl<List<QuestionErrorRecord> > (this){
            @Override
            protected void onSuccess(EduResponse<List<QuestionErrorRecord> > response) {
                new RequestSuccessListenerImpl<List<QuestionErrorRecord> >(response) {
                    @Override
                    protected void onSuccess(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQtTypeInfoSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQtTypeInfoFail(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<QuestionErrorRecord>  data) {
                        // Background program errors are reported the same way as plain failures,
                        // so the view cannot tell them apart.
                        WrongConsolidatePresenter.this.view.getQtTypeInfoFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<QuestionErrorRecord>  data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQtTypeInfoSuccess(data);
                    }
                };
            }
        });
    }



    @Override
    public void getQuestionInfo(int learningOrder, String subjectId, String kpId, String qtId, String
            chapterId  ) {
          // All five filter arguments go to the model unchanged, and results land in
          // getQuestionInfoSuccess or getQuestionInfoFail.
          model.getQuestionInfo(learningOrder, subjectId, kpId, qtId, chapterId,new RequestListenerImpl<List<QuestionErrorRecord> >(this) {
            @Override
            protected void onSuccess(EduResponse<List<QuestionErrorRecord> > response) {
                new RequestSuccessListenerImpl<List<QuestionErrorRecord> >(response) {
                    @Override
                    protected void onSuccess(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQuestionInfoSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQuestionInfoFail(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQuestionInfoFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<QuestionErrorRecord>  data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<QuestionErrorRecord>  data) {
                        WrongConsolidatePresenter.this.view.getQuestionInfoSuccess(data);
                    }
                };
            }

        });
    }

}
