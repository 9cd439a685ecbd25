/*
 * Drives the test assembly screen's three list loads. Each public method asks the model for one
 * list, and on a delivered response a RequestSuccessListenerImpl routes it by status to the
 * matching view success or fail callback. Normal success and the no-data case both reach the
 * success callback with whatever data came back. A plain failure and a server-side program error
 * both reach the fail callback with the response message. Authentication failure is left to the
 * base handler, and the view gets no callback from here for it.
 */
package com.tellelin.eduplus.view.testassembly;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * The view and model fields used below come from XBasePresenter, typed by this class's generic
 * arguments.
 */
public class TestAssemblyPresenter extends XBasePresenter<TestAssemblyContract.View,TestAssemblyModel> implements TestAssemblyContract.Presenter {
    public void getlistEdition(String subjectId) {
        // The presenter is passed to RequestListenerImpl, and its onSuccess override receives the
        // response envelope. Handling of request errors is left to that class.
        model.getlistEdition(subjectId, new RequestListenerImpl<List<Edition>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<Edition>> response) {
                // The listener object is never stored; the response given to its constructor
                // decides which of the handlers below runs.
                new RequestSuccessListenerImpl<List<Edition>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<Edition> data) {

                        view.getlistEditionSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<Edition> data) {
                        view.getlistEditionFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<Edition> data) {
                        // Only delegates to the base implementation, so the view gets neither its
                        // success nor its fail callback in this case.
                        super.onAuthenticationFailed_1(msg, data);
                    }
//            服务器炸了
                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<Edition> data) {
                        // A server-side error is shown like an ordinary failure, using the message
                        // that came with the response.
                        view.getlistEditionFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<Edition> data) {
                        // No data counts as success so the view can show an empty state. The data
                        // is passed through as received, without any check here.
                        view.getlistEditionSuccess(data);
                    }
                };
            }
        });
    }

    /**
     * Same status mapping as getlistEdition, but for knowledge points; the two differ only in the
     * model call and the view callbacks.
     */
    public void getlistKnowledgePoint(String subjectId){

        model.getlistKnowledgePoint(subjectId, new RequestListenerImpl<List<KnowledgePointNew>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<KnowledgePointNew>> response) {
                new RequestSuccessListenerImpl<List<KnowledgePointNew>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<KnowledgePointNew> data) {
                        view.getlistKnowledgePointSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<KnowledgePointNew> data) {
                        view.getlistKnowledgePointFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<KnowledgePointNew> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }
//            服务器炸了
                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<KnowledgePointNew> data) {
                        view.getlistKnowledgePointFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<KnowledgePointNew> data) {
                        view.getlistKnowledgePointSuccess(data);
                    }
                };
            }
        });
    }

    /**
     * editionId is forwarded unchanged to the model, which adds the stored student's id to the
     * request.
     */
    public void getListGrade(String subjectId,int editionId){
        model.getListGrade(subjectId, editionId, new RequestListenerImpl<List<GradeAndChapterr>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<GradeAndChapterr>> response) {
                new RequestSuccessListenerImpl<List<GradeAndChapterr>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<GradeAndChapterr> data) {
                        view.getListGradeSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<GradeAndChapterr> data) {
                        view.getListGradeFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<GradeAndChapterr> data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }
//            服务器炸了
                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<GradeAndChapterr> data) {
                        view.getListGradeFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<GradeAndChapterr> data) {
                        // As in the other loads, an empty result is reported through the success
                        // callback, not the fail one.
                        view.getListGradeSuccess(data);
                    }
                };
            }
        });
    }
}
