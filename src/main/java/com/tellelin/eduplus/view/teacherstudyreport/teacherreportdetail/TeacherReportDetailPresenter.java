/*
 * Drives the teacher report detail screen by calling the model's four requests and turning each
 * reply into a view callback. Every method wraps the reply in two layers: a RequestListenerImpl
 * bound to this presenter receives the raw EduResponse, and a RequestSuccessListenerImpl built
 * from that response has its success, fail, background program error and no-data handlers
 * overridden here. Success hands the payload to the view, while the three other cases pass only
 * the message to one fail method per request. Transport errors are not handled in this class and
 * stay with RequestListenerImpl.
 */
package com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * 学习情况页面 Presenter
 */
public class TeacherReportDetailPresenter extends XBasePresenter<TeacherReportDetailContract.View, TeacherReportDetailModel> implements TeacherReportDetailContract.Presenter {

    /**
     * model and view are inherited from XBasePresenter; this presenter keeps no fields of its own.
     */
    @Override
    public void getTeacherClasses() {
        // Passing this gives RequestListenerImpl its presenter; only onSuccess is overridden, so
        // the requestErr path keeps the base class behaviour.
        this.model.getTeacherClasses(new RequestListenerImpl<List<HemingClassInfo>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {
                // The instance is never stored or called afterwards, so choosing which handler
                // runs must happen while it is constructed from the response.
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<HemingClassInfo> hemingClassInfos) {
                        // The list is passed to the view unchanged; an empty list still counts as
                        // success here.
                        view.SuccessGetTeacherClasses(hemingClassInfos);
                    }

                    // Fail, program error and no-data all reach the same view method with just the
                    // message, so the view cannot tell these cases apart.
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

    @Override
    public void getClassStudents(Long classId) {
        // Same two-layer handling as getTeacherClasses, with classId passed straight through to
        // the model.
        this.model.getClassStudents(classId, new RequestListenerImpl<List<UserStudent>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {
                new RequestSuccessListenerImpl<List<UserStudent>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<UserStudent> userStudents) {
                        view.SuccessGetClassStudents(userStudents);
                    }

                    @Override
                    protected void onFail_0(String msg, List<UserStudent> userStudents) {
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

    @Override
    public void getStudentReport(Long studentId, Long subjectId) {
        // Same pattern, with the map payload going to the student report callbacks.
        this.model.getStudentReport(studentId, subjectId, new RequestListenerImpl<Map<String, String>>(this) {
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                new RequestSuccessListenerImpl<Map<String, String>>(response) {
                    @Override
                    protected void onSuccess(String msg, Map<String, String> map) {
                        view.SuccessStudentReport(map);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> map) {
                        view.FailStudentReport(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> map) {
                        view.FailStudentReport(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> map) {
                        view.FailStudentReport(msg);
                    }
                };
            }
        });
    }

    @Override
    public void getClassReport(Long classId, Long subjectId) {
        // Reports the class result through SuccessStudentReport and FailStudentReport as well, so
        // the view receives both kinds of report maps through one pair of methods.
        this.model.getClassReport(classId, subjectId, new RequestListenerImpl<Map<String, String>>(this) {
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                new RequestSuccessListenerImpl<Map<String, String>>(response) {
                    @Override
                    protected void onSuccess(String msg, Map<String, String> map) {
                        view.SuccessStudentReport(map);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> map) {
                        // Every non-success case again sends only the message, leaving the map
                        // argument unused.
                        view.FailStudentReport(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> map) {
                        view.FailStudentReport(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> map) {
                        view.FailStudentReport(msg);
                    }
                };
            }
        });
    }


}
