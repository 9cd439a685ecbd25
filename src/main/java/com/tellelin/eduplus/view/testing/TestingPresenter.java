/*
 * Exposes one method per testing-screen request; each calls the matching TestingModel method and
 * turns its reply into a call on the attached view. Each reply passes through two layers.
 * RequestListenerImpl, created with this presenter, receives the raw EduResponse on success, and a
 * new RequestSuccessListenerImpl then routes it by outcome to the overridden callbacks. Fail
 * outcomes and background program errors both go to the view's Fail method, a no-data outcome is
 * reported as success, and authentication failures are left to the base class. Transport errors go
 * to requestErr, which these anonymous classes do not override.
 */
package com.tellelin.eduplus.view.testing;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.Edition;
import com.tellelin.eduplus.beans.GradeAndChapterr;
import com.tellelin.eduplus.beans.KnowledgePointNew;
import com.tellelin.eduplus.beans.SubjectAttr;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * model and view are inherited from XBasePresenter. The view is reached through
 * TestingPresenter.this because the callbacks are nested two anonymous classes deep.
 */
public class TestingPresenter extends XBasePresenter<TestingContract.View, TestingModel>
        implements TestingContract.Presenter {

    public void getDicUpdateTime (final String subjectId){
        model.getDicUpdateTime(subjectId, new RequestListenerImpl<SubjectAttr>(this) {
            @Override
            protected void onSuccess(EduResponse<SubjectAttr> response) {
                // The instance is never stored or called afterwards, so any routing to the methods
                // below has to start from its constructor.
                new RequestSuccessListenerImpl<SubjectAttr>(response) {
                    @Override
                    protected void onSuccess(String msg, SubjectAttr data) {
                        TestingPresenter.this.view.getDicUpdateTimeSuccess(data);
                    }

                    // Two different outcomes lead to the same Fail call, so the view sees only the
                    // message text and not which outcome occurred.
                    @Override
                    protected void onFail_0(String msg, SubjectAttr data) {
                        TestingPresenter.this.view.getDicUpdateTimeFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, SubjectAttr data) {
                        TestingPresenter.this.view.getDicUpdateTimeFail(msg);
                    }

                    // Overriding only to call super leaves authentication handling to
                    // RequestSuccessListenerImpl; the view gets neither of its callbacks in this
                    // case.
                    @Override
                    protected void onAuthenticationFailed_1(String msg, SubjectAttr openData) {
                        super.onAuthenticationFailed_1(msg, openData);
                    }

                    // A no-data reply is reported as success, so the view's success method also
                    // receives whatever data came with that outcome.
                    @Override
                    protected void onNoData_4(String msg, SubjectAttr openData) {
                        TestingPresenter.this.view.getDicUpdateTimeSuccess(openData);
                    }
                };
            }

        });
    }
    /**
     * Same two-layer routing as getDicUpdateTime, with a list of editions as the payload.
     */
    public void getlistEdition (String subjectId){
        model.getlistEdition(subjectId, new RequestListenerImpl<List<Edition>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<Edition>> response) {
                new RequestSuccessListenerImpl<List<Edition>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<Edition> data) {
                        TestingPresenter.this.view.getlistEditionSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<Edition> data) {
                        TestingPresenter.this.view.getlistEditionFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<Edition> data) {
                        TestingPresenter.this.view.getlistEditionFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<Edition> openData) {
                        super.onAuthenticationFailed_1(msg, openData);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<Edition> openData) {
                        TestingPresenter.this.view.getlistEditionSuccess(openData);
                    }
                };
            }

        });
    }

    /**
     * Same routing again; the knowledge-point list, or the no-data payload, goes to
     * getlistKnowledgePointSuccess.
     */
    public void getlistKnowledgePoint (String subjectId){
        model.getlistKnowledgePoint(subjectId, new RequestListenerImpl<List<KnowledgePointNew>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<KnowledgePointNew>> response) {
                new RequestSuccessListenerImpl<List<KnowledgePointNew>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<KnowledgePointNew> data) {
                        TestingPresenter.this.view.getlistKnowledgePointSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<KnowledgePointNew> data) {
                        TestingPresenter.this.view.getlistKnowledgePointFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<KnowledgePointNew> data) {
                        TestingPresenter.this.view.getlistKnowledgePointFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<KnowledgePointNew> openData) {
                        super.onAuthenticationFailed_1(msg, openData);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<KnowledgePointNew> openData) {
                        TestingPresenter.this.view.getlistKnowledgePointSuccess(openData);
                    }
                };
            }

        });
    }

    /**
     * editionId is passed through unchanged. The model bumps its success counter only after this
     * listener's requestSuccess has returned.
     */
    public void getListGrade (String subjectId, int editionId){
        model.getListGrade(subjectId, editionId, new RequestListenerImpl<List<GradeAndChapterr>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<GradeAndChapterr>> response) {
                new RequestSuccessListenerImpl<List<GradeAndChapterr>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<GradeAndChapterr> data) {
                        TestingPresenter.this.view.getListGradeSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, List<GradeAndChapterr> data) {
                        TestingPresenter.this.view.getListGradeFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<GradeAndChapterr> data) {
                        TestingPresenter.this.view.getListGradeFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, List<GradeAndChapterr> openData) {
                        super.onAuthenticationFailed_1(msg, openData);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<GradeAndChapterr> openData) {
                        // As in the other requests, no-data uses the success callback, so the
                        // grade list shown may be whatever that outcome carried.
                        TestingPresenter.this.view.getListGradeSuccess(openData);
                    }
                };
            }

        });
    }



}
