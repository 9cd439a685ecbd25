/*
 * Connects the class-management screen to its model. Each public method forwards its arguments to
 * one model request and wraps the reply in a RequestListenerImpl tied to this presenter. When a
 * response arrives, it goes to a throwaway RequestSuccessListenerImpl that picks one of four
 * callbacks. On success the payload goes to a view method. The other three outcomes all go to the
 * matching failure view method, carrying the server message. The view and model fields come from
 * XBasePresenter and are shared by every request; the presenter declares no state of its own, so
 * requests can be started in any order and each reports whenever the model answers.
 */
package com.tellelin.eduplus.view.classmanager;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

/**
 * Implements the contract's presenter side by pairing each view request with a model call, and
 * each reply with a success or failure view callback.
 */
public class ClassManagerPresenter extends XBasePresenter<ClassManagerContract.View, ClassManagerModel> implements
        ClassManagerContract.Presenter {

    /**
     * Takes no arguments; the single class record comes back as a HemingClassInfo payload.
     */
    @Override
    public void findMyClassInfo() {
        // Passing the presenter ties the listener to it. Only the response-carrying onSuccess is
        // overridden here, so any other outcome of the request is handled by RequestListenerImpl
        // itself.
        model.findMyClassInfo(new RequestListenerImpl<HemingClassInfo>(this) {
            @Override
            protected void onSuccess(EduResponse<HemingClassInfo> response) {
                // The new object is never stored or called again, so its callbacks can only run as
                // part of its construction from the response; building it is the dispatch step.
                new RequestSuccessListenerImpl<HemingClassInfo>(response) {
                    @Override
                    protected void onSuccess(String message, HemingClassInfo data) {
                        // On success only the payload reaches the view; the server message is
                        // dropped.
                        view.SuccessFindMyClassInfo(data);
                    }

                    @Override
                    protected void onFail_0(String message, HemingClassInfo data) {
                        // Plain failure, background error and no-data are not told apart here.
                        // Each sends the message, plus whatever payload came back, to the same
                        // view method.
                        view.FailFindMyClassInfo(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, HemingClassInfo data) {
                        view.FailFindMyClassInfo(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, HemingClassInfo data) {
                        view.FailFindMyClassInfo(message, data);
                    }
                };
            }
        });
    }

    /**
     * The class id is forwarded as given; a null id goes straight to the model with no check here.
     */
    @Override
    public void findStudentListInClass(Long classId) {
        model.findStudentListInClass(classId, new RequestListenerImpl<List<UserStudent>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {
                new RequestSuccessListenerImpl<List<UserStudent>>(response) {
                    @Override
                    protected void onSuccess(String message, List<UserStudent> data) {
                        // The list is handed to the view as received, with no copy or null check
                        // in this class.
                        view.SuccessFindStudentList(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<UserStudent> data) {
                        view.FailFindStudentList(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<UserStudent> data) {
                        view.FailFindStudentList(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, List<UserStudent> data) {
                        view.FailFindStudentList(message, data);
                    }
                };
            }
        });
    }

    /**
     * Uses its own model call but reports through the SuccessFindStudentList and
     * FailFindStudentList view methods, the same pair used by findStudentListInClass.
     */
    @Override
    public void findTeacherInfoInClass(Long classId) {
        model.findTeacherInfoInClass(classId, new RequestListenerImpl<List<UserStudent>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {
                new RequestSuccessListenerImpl<List<UserStudent>>(response) {
                    @Override
                    protected void onSuccess(String message, List<UserStudent> data) {
                        // If this request and findStudentListInClass are both pending, their
                        // results reach the view through one callback pair, in whatever order the
                        // replies arrive.
                        view.SuccessFindStudentList(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<UserStudent> data) {
                        view.FailFindStudentList(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<UserStudent> data) {
                        view.FailFindStudentList(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, List<UserStudent> data) {
                        view.FailFindStudentList(message, data);
                    }
                };
            }
        });
    }

    /**
     * Returns a list of class records rather than the single record that findMyClassInfo yields.
     */
    @Override
    public void findTeachingClassInfo() {
        model.findTeachingClassInfo(new RequestListenerImpl<List<HemingClassInfo>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response) {
                    @Override
                    protected void onSuccess(String message, List<HemingClassInfo> data) {
                        // The whole list goes to the view unchanged; an empty list still takes
                        // this success path if the response dispatches it here.
                        view.SuccessFindTeachingClassInfo(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<HemingClassInfo> data) {
                        view.FailFindTeachingClassInfo(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<HemingClassInfo> data) {
                        view.FailFindTeachingClassInfo(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, List<HemingClassInfo> data) {
                        view.FailFindTeachingClassInfo(message, data);
                    }
                };
            }
        });
    }

    /**
     * Name and description are sent as given, with no trimming or empty check. The created class
     * record comes back as the success payload.
     */
    @Override
    public void createMyClass(String className, String classDesc) {
        model.createMyClass(className, classDesc, new RequestListenerImpl<HemingClassInfo>(this) {
            @Override
            protected void onSuccess(EduResponse<HemingClassInfo> response) {
                new RequestSuccessListenerImpl<HemingClassInfo>(response) {
                    @Override
                    protected void onSuccess(String message, HemingClassInfo data) {
                        // The view gets the HemingClassInfo from the server response, not an
                        // object built locally from the inputs.
                        view.SuccessCreateMyClass(data);
                    }

                    @Override
                    protected void onFail_0(String message, HemingClassInfo data) {
                        view.FailCreateMyClass(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, HemingClassInfo data) {
                        view.FailCreateMyClass(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, HemingClassInfo data) {
                        view.FailCreateMyClass(message, data);
                    }
                };
            }
        });
    }

    /**
     * Approves a pending student by sending status byte 1 through the shared updateStudentStatus
     * model call.
     */
    @Override
    public void passStudentJoin(Long classId, Long studentId) {
        // Byte.valueOf parses the literal on every call. Approval and refusal differ only in this
        // value: 1 here and 2 in refuseStudentJoin.
        model.updateStudentStatus(classId, studentId, Byte.valueOf("1"), new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        view.SuccessPassStudentJoin(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // The status-change failure callback takes only the message, so any
                        // payload sent with a failed response is discarded.
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }
                };
            }
        });
    }

    /**
     * Rejects a pending student through the same model call as passStudentJoin, with status byte 2
     * instead of 1.
     */
    @Override
    public void refuseStudentJoin(Long classId, Long studentId) {
        model.updateStudentStatus(classId, studentId, Byte.valueOf("2"), new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // Refusal reports through the same pass-join view callbacks as approval,
                        // so the view must track which request it made to read the result
                        // correctly.
                        view.SuccessPassStudentJoin(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }
                };
            }
        });
    }

    /**
     * Teacher counterpart of passStudentJoin: status byte 1 goes through updateTeacherStatus with
     * the teacher's id.
     */
    @Override
    public void passTeacherJoin(Long classId, Long teacherId) {
        model.updateTeacherStatus(classId, teacherId, Byte.valueOf("1"), new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // Teacher approvals also report through the student pass-join view
                        // methods, so student and teacher results share one callback pair.
                        view.SuccessPassStudentJoin(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }
                };
            }
        });
    }

    /**
     * Same request as passTeacherJoin with status byte 2; its results use the same pass-join
     * callbacks.
     */
    @Override
    public void refuseTeacherJoin(Long classId, Long teacherId) {
        model.updateTeacherStatus(classId, teacherId, Byte.valueOf("2"), new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        view.SuccessPassStudentJoin(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailPassStudentJoin(message);
                    }
                };
            }
        });
    }

    /**
     * Forwards only the class id; the server returns a string payload.
     */
    @Override
    public void deleteClass(Long classId) {
        model.deleteClass(classId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        view.SuccessDeleteClass(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // Unlike the status-change methods, delete failures pass the payload to
                        // the view along with the message.
                        view.FailDeleteClass(message, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailDeleteClass(message, data);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailDeleteClass(message, data);
                    }
                };
            }
        });
    }

    /**
     * The code string is forwarded unchanged, with no trimming or empty check here. No class id is
     * needed for this request.
     */
    @Override
    public void joinClassForTeacher(String code) {
        model.joinClassForTeacher(code, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // The view receives the string payload from the server response; the
                        // message is not passed on.
                        view.SuccessJoinClassForTeacher(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // Every non-success outcome collapses to a message-only failure callback.
                        view.FailJoinClassForTeacher(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailJoinClassForTeacher(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailJoinClassForTeacher(message);
                    }
                };
            }
        });
    }

    /**
     * Title, content and recipient id go to the model as given; a null recipient is not caught
     * here.
     */
    @Override
    public void sendMessageTeacher(String title, String content, Long acceptUserId) {
        model.sendMessageTeacher(title, content, acceptUserId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String message, String data) {
                        // Success hands the view the server's string payload, which may be empty
                        // or null depending on the response.
                        view.SuccessSendMessageTeacher(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // Failure variants share one message-only view method, so the view cannot
                        // tell which of the three outcomes happened.
                        view.FailSendMessageTeacher(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.FailSendMessageTeacher(message);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.FailSendMessageTeacher(message);
                    }
                };
            }
        });
    }
}
