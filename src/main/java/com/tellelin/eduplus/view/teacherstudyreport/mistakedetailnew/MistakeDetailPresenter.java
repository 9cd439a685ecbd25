/*
 * Connects the mistake-detail screen to MistakeDetailModel: each public method starts one model
 * request and routes the result to a matching view callback. There are two listener layers. A
 * RequestListenerImpl built with this presenter receives the envelope, and inside it a
 * RequestSuccessListenerImpl is built around that body; which of its four overrides runs is
 * decided inside that class. The success branch calls a request-specific view method with the
 * payload. The other three branches pass only msg to a single failure method per request. The two
 * detail requests share FailGetDetail.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * model and view are fields inherited from XBasePresenter; the model type is fixed to
 * MistakeDetailModel here.
 */
public class MistakeDetailPresenter extends XBasePresenter<MistakeDetailContract.View, MistakeDetailModel> implements MistakeDetailContract.Presenter {

    /**
     * Loads a class's students; classId is passed through unchanged to the model.
     */
    @Override
    public void getClassStudents(Long classId) {
        // Passing this gives RequestListenerImpl the presenter; requestErr is not overridden here,
        // so transport errors get that class's default handling.
        model.getClassStudents(classId, new RequestListenerImpl<List<UserStudent>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> body) {
                // The anonymous RequestSuccessListenerImpl is never stored, so constructing it
                // around body is what leads to one of the four overrides running.
                new RequestSuccessListenerImpl<List<UserStudent>>(body) {
                    @Override
                    protected void onSuccess(String msg, List<UserStudent> userStudents) {
                        view.SuccessGetClassStudents(userStudents);
                    }

                    @Override
                    protected void onFail_0(String msg, List<UserStudent> userStudents) {
                        // The three failure branches pass only msg and drop the payload, so the
                        // view shows the same kind of failure whichever case occurred.
                        view.FailGetClassStudents(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<UserStudent> userStudents) {
                        view.FailGetClassStudents(msg);

                    }

                    @Override
                    protected void onNoData_4(String msg, List<UserStudent> userStudents) {
                        view.FailGetClassStudents(msg);

                    }
                };
            }
        });
    }

    /**
     * Loads the current teacher's classes with no arguments; results go to
     * SuccessGetTeacherClasses or FailGetGetTeacherClasses.
     */
    @Override
    public void getTeacherClasses() {
        model.getTeacherClasses(new RequestListenerImpl<List<HemingClassInfo>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> body) {
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(body) {
                    @Override
                    protected void onSuccess(String msg, List<HemingClassInfo> hemingClassInfos) {
                        view.SuccessGetTeacherClasses(hemingClassInfos);
                    }

                    @Override
                    protected void onFail_0(String msg, List<HemingClassInfo> hemingClassInfos) {
                        view.FailGetGetTeacherClasses(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, List<HemingClassInfo> hemingClassInfos) {
                        view.FailGetGetTeacherClasses(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, List<HemingClassInfo> hemingClassInfos) {
                        view.FailGetGetTeacherClasses(msg);

                    }
                };
            }
        });
    }

    /**
     * Per-student detail: success delivers a StudyReportRadar to SuccessStudentDetail, while
     * failure shares FailGetDetail with the class-level request.
     */
    @Override
    public void getMistakeDetail(Long studentId, Long subjectId) {
        model.getMistakeDetail(studentId, subjectId, new RequestListenerImpl<StudyReportRadar>(this) {
            @Override
            protected void onSuccess(EduResponse<StudyReportRadar> body) {
                new RequestSuccessListenerImpl<StudyReportRadar>(body) {
                    @Override
                    protected void onSuccess(String msg, StudyReportRadar studyReportRadar) {
                        view.SuccessStudentDetail(studyReportRadar);
                    }

                    @Override
                    protected void onFail_0(String msg, StudyReportRadar studyReportRadar) {
                        view.FailGetDetail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, StudyReportRadar studyReportRadar) {
                        view.FailGetDetail(msg);

                    }

                    @Override
                    protected void onNoData_4(String msg, StudyReportRadar studyReportRadar) {
                        view.FailGetDetail(msg);

                    }
                };
            }
        });
    }

    /**
     * Per-class detail: the map reaches SuccessGetDetail, and because failures from both detail
     * requests land in FailGetDetail, the call alone does not tell the view which request failed.
     */
    @Override
    public void getClassMistakeDetail(Long classId, Long subjectId) {
        model.getClassMistakeDetail(classId, subjectId, new RequestListenerImpl<Map<String, String>>(this) {
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> body) {
                new RequestSuccessListenerImpl<Map<String, String>>(body) {
                    @Override
                    protected void onSuccess(String msg, Map<String, String> map) {
                        view.SuccessGetDetail(map);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> map) {
                        view.FailGetDetail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> map) {
                        view.FailGetDetail(msg);

                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> map) {
                        view.FailGetDetail(msg);

                    }
                };
            }
        });
    }
}
