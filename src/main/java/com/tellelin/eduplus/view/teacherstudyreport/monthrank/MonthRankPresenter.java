/*
 * Drives the monthly rank view: each method calls the MonthRankModel method of the same name with
 * a RequestListenerImpl bound to this presenter. When a reply arrives, it builds a
 * RequestSuccessListenerImpl around the EduResponse. That object's overrides send the payload to
 * the view's Success method. The failure, background-error and no-data branches all send just the
 * message to the matching Fail method. Request errors are not overridden here and stay with
 * RequestListenerImpl.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthrank;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;
import java.util.Map;

/**
 * Has no fields of its own, so concurrent calls of one kind answer the view in arrival order, and
 * a slow earlier reply can arrive after a newer one.
 */
public class MonthRankPresenter extends XBasePresenter<MonthRankContract.View, MonthRankModel> implements MonthRankContract.Presenter {

    @Override
    public void getClassStudents(Long classId) {
        model.getClassStudents(classId, new RequestListenerImpl<List<UserStudent>>(this) {

            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {
                // Created only for its effect: constructing it with the response routes that
                // response to one of the overrides below, and the object is then dropped.
                new RequestSuccessListenerImpl<List<UserStudent>>(response) {
                    @Override
                    protected void onSuccess(String msg, List<UserStudent> userStudents) {
                        view.SuccessGetClassStudents(userStudents);
                    }

                    @Override
                    protected void onFail_0(String msg, List<UserStudent> userStudents) {
                        // All three non-success branches share FailGetClassStudents and drop the
                        // payload, so the view sees one failure kind with the server's message.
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
                // Same routing for the class list, with FailGetGetTeacherClasses as the single
                // failure target.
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
    public void getPerHomeworkRank(Long classId, Long studentId, Long subjectId) {
        model.getPerHomeworkRank(classId,studentId, subjectId, new RequestListenerImpl<Map<String, String>>(this) {
            @Override
            protected void onSuccess(EduResponse<Map<String, String>> response) {
                // The rank map goes to SuccessGetRank unchanged. Any non-success branch reaches
                // FailGetRank with the message, losing which of the three cases occurred.
                new RequestSuccessListenerImpl<Map<String, String>>(response) {
                    @Override
                    protected void onSuccess(String msg, Map<String, String> next) {
                        view.SuccessGetRank(next);
                    }

                    @Override
                    protected void onFail_0(String msg, Map<String, String> next) {
                        view.FailGetRank(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Map<String, String> next) {
                        view.FailGetRank(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, Map<String, String> next) {
                        view.FailGetRank(msg);
                    }
                };
            }
        });
    }
}
