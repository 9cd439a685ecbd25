/*
 * Bridges the view and the model for the class screen: each public method starts one model request
 * and turns the reply into view callbacks. RequestListenerImpl, built with this presenter,
 * separates errors (onErr) from replies. A RequestSuccessListenerImpl built from the reply then
 * reaches the overridden hooks. Failures become the matching Fail callback, with two exceptions:
 * an empty student lookup becomes notClassInfo, and authentication failures go only to the parent
 * handler.
 */
package com.tellelin.eduplus.view.myclass;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.ClassInfo;
import com.tellelin.eduplus.beans.ClassStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class MyClassPresenter extends XBasePresenter<MyClassContract.View, MyClassModel> implements MyClassContract.Presenter {


    //通过学生id获取班级信息
    @Override
    public void getClassInfoByStudent() {
        model.getClassInfoByStudent(new RequestListenerImpl<ClassStudent>(this) {
            @Override
            protected void onSuccess(EduResponse<ClassStudent> response) {

                // The instance is built from the response and not stored; the overridden hooks
                // decide what the view hears.
                new RequestSuccessListenerImpl<ClassStudent>(response) {
                    @Override
                    protected void onSuccess(String msg, ClassStudent student) {
                        view.getClassInfoByStudentSuccess(student);
                    }

                    @Override
                    protected void onFail_0(String msg, ClassStudent student) {
                        view.getClassInfoByStudentFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, ClassStudent student) {
                        // Only the parent's handling runs; the view gets no callback, so its
                        // panels stay as they were.
                        super.onAuthenticationFailed_1(msg, student);
                    }

                    @Override
                    protected void onNoData_4(String msg, ClassStudent student) {
                        // No data means the student has no class, and the view shows that as the
                        // layout0-only state rather than an error.
                        view.notClassInfo();//没有班级信息
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, ClassStudent student) {
                        view.getClassInfoByStudentFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.getClassInfoByStudentFail(msg);
            }
        });
    }

    //通过班级id获取班级信息
    @Override
    public void getClassInfoByClassId(int type, String id) {
        // type is captured by the callback and handed back with the result, so the view picks the
        // panel for the status that started this lookup.
        model.getClassInfoByClassId(id, new RequestListenerImpl<ClassInfo>(this) {
            @Override
            protected void onSuccess(EduResponse<ClassInfo> response) {
                new RequestSuccessListenerImpl<ClassInfo>(response) {
                    @Override
                    protected void onSuccess(String msg, ClassInfo classInfo) {
                        view.getClassInfoByClassIdSuccess(type, classInfo);
                    }

                    @Override
                    protected void onFail_0(String msg, ClassInfo classInfo) {
                        view.getClassInfoByClassIdFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, ClassInfo classInfo) {
                        super.onAuthenticationFailed_1(msg, classInfo);
                    }

                    @Override
                    protected void onNoData_4(String msg, ClassInfo classInfo) {
                        // Unlike the student lookup, a missing class is reported as a failure.
                        view.getClassInfoByClassIdFail(msg);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, ClassInfo classInfo) {
                        view.getClassInfoByClassIdFail(msg);
                    }
                };
            }

            @Override
            protected void onErr(String msg) {
                view.getClassInfoByClassIdFail(msg);
            }
        });
    }

    //加入班级
    @Override
    public void joinClass(String classNo) {
        model.joinClass(classNo, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The view gets the reply data, not the message; it checks that data for
                        // "1".
                        view.joinClassSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.joinClassFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.joinClassFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.joinClassFail(msg);
                    }
                };

            }

            @Override
            protected void onErr(String msg) {
                // Errors take the same joinClassFail path as server refusals, so the view reloads
                // the status in both cases.
                view.joinClassFail(msg);
            }
        });

    }
}
