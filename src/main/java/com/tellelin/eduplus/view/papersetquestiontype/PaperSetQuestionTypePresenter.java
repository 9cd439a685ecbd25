/*
 * Requests question-type lists and a hand-made paper's question list through the model, and sends
 * each reply to the matching view callback. Every public method follows one pattern. The model
 * call gets a RequestListenerImpl bound to this presenter, and its onSuccess wraps the EduResponse
 * in a RequestSuccessListenerImpl that splits the reply by outcome. Plain success and the no-data
 * outcome both go to the view's success callback, and the fail and background-error outcomes go to
 * its fail callback. Authentication failure is left to the base class. The presenter keeps no
 * state of its own beyond the view and model it inherits.
 */
package com.tellelin.eduplus.view.papersetquestiontype;

import android.util.Log;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HandPaper;
import com.tellelin.eduplus.beans.TrainSetQuestionType;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class PaperSetQuestionTypePresenter extends XBasePresenter<PaperSetQuestionTypeContract.View, PaperSetQuestionTypeModel>
        implements PaperSetQuestionTypeContract.Presenter {
    @Override
    public void getQuestionTypeList() {
        // The listener gets this presenter and overrides only onSuccess, so any other transport
        // outcome follows RequestListenerImpl's own handling and never reaches these view
        // callbacks.
        model.getQuestionTypeList(new RequestListenerImpl<List<TrainSetQuestionType>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> response) {
                // The wrapper is built from the response and not stored. The overrides below are
                // its per-outcome callbacks, and each one receives the reply's message and its
                // data.
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> data) {
                        view.getQuestionTypeListSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> data) {
                        view.getQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> data) {
                        // Defers entirely to the base class, so the view gets neither a success
                        // nor a fail callback for this outcome.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> data) {
                        // A background program error is reported to the view the same way as an
                        // ordinary failure, with whatever data the reply carried.
                        view.getQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> data) {
                        // The no-data outcome counts as success, so getQuestionTypeListSuccess
                        // must accept the list this outcome delivers, not just a filled one.
                        view.getQuestionTypeListSuccess(data);
                    }
                };
            }
        });
    }

    @Override
    public void getChapterQuestionTypeList(Integer chapterNewId) {
        // The chapter id is passed to the model unchanged. The outcome mapping matches
        // getQuestionTypeList, but the reply goes to the chapter-specific view callbacks.
        model.getChapterQuestionTypeList(chapterNewId, new RequestListenerImpl<List<TrainSetQuestionType>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> response) {
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> data) {
                        view.getChapterQuestionTypeListSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> data) {
                        view.getChapterQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> data) {
                        view.getChapterQuestionTypeListFail(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> data) {
                        view.getChapterQuestionTypeListSuccess(data);
                    }
                };
            }
        });
    }

    @Override
    public void listSuggestQuestionTypeKp(String knowledgePointName) {
        // Same mapping as the other list requests, keyed by a knowledge-point name. It also writes
        // debug logs under the tag "TrainSet" on success, fail and background error.
        model.listSuggestQuestionTypeKp(knowledgePointName, new RequestListenerImpl<List<TrainSetQuestionType>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> response) {
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> data) {
                        view.listSuggestQuestionTypeKpSuccess(data);
                        // The log line runs after the view has been updated and prints the list's
                        // toString.
                        Log.d("TrainSet", "onSuccess: " + data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> data) {
                        view.listSuggestQuestionTypeKpFail(data);
                        Log.d("TrainSet", "onFail_0: " + msg);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> data) {
                        // Here the log comes before the view call, unlike the success and fail
                        // branches.
                        Log.d("TrainSet", "onBackgroundProgramError_2: msg" + msg);
                        view.listSuggestQuestionTypeKpFail(data);

                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> data) {
                        // No data is again treated as success, so the suggestion view gets the
                        // same callback as for a filled list.
                        view.listSuggestQuestionTypeKpSuccess(data);
                    }
                };
            }
        });
    }

    @Override
    public void listSuggestQuestionTypeCh(String chapterName) {
        // Chapter-name counterpart of listSuggestQuestionTypeKp, with the same outcome mapping and
        // logging, reporting to the Ch view callbacks.
        model.listSuggestQuestionTypeCh(chapterName, new RequestListenerImpl<List<TrainSetQuestionType>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<TrainSetQuestionType>> response) {
                new RequestSuccessListenerImpl<List<TrainSetQuestionType>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<TrainSetQuestionType> data) {
                        view.listSuggestQuestionTypeChSuccess(data);
                        Log.d("TrainSet", "onSuccess: " + data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<TrainSetQuestionType> data) {
                        view.listSuggestQuestionTypeChFail(data);
                        Log.d("TrainSet", "onFail_0: " + msg);

                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<TrainSetQuestionType> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<TrainSetQuestionType> data) {
                        Log.d("TrainSet", "onBackgroundProgramError_2: msg" + msg);
                        view.listSuggestQuestionTypeChFail(data);

                    }

                    @Override
                    protected void onNoData_4(String msg, List<TrainSetQuestionType> data) {
                        view.listSuggestQuestionTypeChSuccess(data);
                    }
                };
            }
        });
    }

    @Override
    public void getHandPaperQuestionList(String typeId, String quantity, String difficultyId) {
        // All three arguments are strings and go to the model as given. The reply carries a single
        // HandPaper instead of a list.
        model.getHandPaperQuestionList(typeId, quantity, difficultyId, new RequestListenerImpl<HandPaper>(this) {
            @Override
            protected void onSuccess(EduResponse<HandPaper> response) {
                new RequestSuccessListenerImpl<HandPaper>(response) {
                    @Override
                    protected void onSuccess(String msg, HandPaper data) {
                        view.getHandPaperQuestionListSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, HandPaper data) {
                        // Unlike the list requests, the fail callback here also gets the server
                        // message, so the view can show it.
                        view.getHandPaperQuestionListFail(msg, data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, HandPaper data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, HandPaper data) {
                        Log.d("TrainSet", "onBackgroundProgramError_2: msg" + msg);
                        // A background error uses the same two-argument fail callback as an
                        // ordinary failure, after logging the message.
                        view.getHandPaperQuestionListFail(msg, data);

                    }

                    @Override
                    protected void onNoData_4(String msg, HandPaper data) {
                        // No data still counts as success, so getHandPaperQuestionListSuccess can
                        // get a HandPaper from a reply that had nothing in it.
                        view.getHandPaperQuestionListSuccess(data);
                    }
                };
            }
        });
    }
}
