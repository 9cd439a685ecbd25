/*
 * Connects the accuracy report's view to MonthAccuracyModel: each public method forwards its ids
 * to the model method of the same name and turns the reply into a single view callback. A
 * RequestListenerImpl built with this presenter receives the raw EduResponse. Its onSuccess hands
 * that response to a RequestSuccessListenerImpl, whose overrides split the result into two kinds
 * of outcome. The success branch passes the payload to the view, and the three other branches pass
 * only the message. Only onSuccess of RequestListenerImpl is overridden, so request errors are
 * left to that class. The model and view fields come from XBasePresenter.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Holds no fields of its own and each call is independent, so overlapping calls of the same kind
 * may answer the view in whatever order their replies arrive.
 */
public class MonthAccuracyPresenter extends XBasePresenter<MonthAccuracyContract.View, MonthAccuracyModel> implements MonthAccuracyContract.Presenter {
    @Override
    public void getClassStudents(Long classId) {
        model.getClassStudents(classId,new RequestListenerImpl<List<UserStudent>>(this) {

            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {
                // The object is not stored; the presenter relies on constructing it with the
                // response to route that response to one of the overrides below, with the list
                // already taken out of EduResponse.
                new RequestSuccessListenerImpl<List<UserStudent>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<UserStudent> userStudents) {
                        // This is the only branch that delivers data. The list is handed over as
                        // received, with no copy or null check here.
                        view.SuccessGetClassStudents(userStudents);
                    }

                    @Override
                    protected void onFail_0(String msg, List<UserStudent> userStudents) {
                        // onFail_0, onBackgroundProgramError_2 and onNoData_4 all end in
                        // FailGetClassStudents with the server message. The payload argument is
                        // dropped, and the view cannot tell the three cases apart.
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
    public void getTeacherClasses() {
        model.getTeacherClasses(new RequestListenerImpl<List<HemingClassInfo>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {
                // Same routing as getClassStudents. It ends in SuccessGetTeacherClasses, or in
                // FailGetGetTeacherClasses for all three non-success branches.
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response) {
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

    @Override
    public void getPerHomeworkAccuracy(Long studentId, Long subjectId) {
        model.getPerHomeworkAccuracy(studentId, subjectId, new RequestListenerImpl<Map<String, String>>(this) {
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                // Per-student result: the map goes to SuccessGetAccuracy, and every non-success
                // branch goes to FailGetAccuracy with the message only.
                new RequestSuccessListenerImpl<Map<String, String>>(response) {
                    @Override
                    protected void onSuccess(String msg, Map<String, String> next) {
                        view.SuccessGetAccuracy(next);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> next) {
                        view.FailGetAccuracy(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> next) {
                        view.FailGetAccuracy(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> next) {
                        view.FailGetAccuracy(msg);
                    }
                };
            }
        });
    }

    @Override
    public void getClassHomeworkAccuracy(Long classId,Long subjectId) {
        model.getClassHomeworkAccuracy(classId,subjectId, new RequestListenerImpl<Map<String, String>>(this) {
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                // The class-wide result uses its own pair, SuccessGetClassAccuracy and
                // FailGetClassAccuracy, so a view showing both student and class figures can tell
                // which reply arrived.
                new RequestSuccessListenerImpl<Map<String, String>>(response) {
                    @Override
                    protected void onSuccess(String msg, Map<String, String> next) {
                        view.SuccessGetClassAccuracy(next);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> next) {
                        view.FailGetClassAccuracy(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> next) {
                        view.FailGetClassAccuracy(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> next) {
                        view.FailGetClassAccuracy(msg);
                    }
                };
            }
        });
    }

}
