/*
 * Connects the homework-marking view to its model. Each method starts a model request. When a
 * response arrives, the EduResponse is given to a RequestSuccessListenerImpl whose hooks map it
 * onto the view. The success hook passes the data list on. The fail, background-error and no-data
 * hooks all pass only the message, so the view sees a single failure path per request. requestErr
 * is not overridden here, so transport errors are left to RequestListenerImpl, which is
 * constructed with this presenter.
 */
package com.tellelin.eduplus.view.homeworkmarking;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class HomeworkMarkingPresenter extends XBasePresenter<HomeworkMarkingContract.View, HomeworkMarkingModel>
        implements HomeworkMarkingContract.Presenter {


    @Override
    public void getClassesByHomeworkId(Long homeworkId) {
        // The anonymous listener receives the presenter, and its onSuccess runs only for a
        // response body that arrived.
        model.getClassesByHomeworkId(homeworkId, new RequestListenerImpl<List<HemingClassInfo>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HemingClassInfo>> response) {

                // The object is not stored; it is created with the response so that the hook
                // matching it runs.
                new RequestSuccessListenerImpl<List<HemingClassInfo>>(response) {
                    @Override
                    protected void onSuccess(String message, List<HemingClassInfo> data) {
                        view.successGetClasses(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<HemingClassInfo> data) {
                        view.failGetClasses(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<HemingClassInfo> data) {
                        view.failGetClasses(message);
                    }


                    @Override
                    protected void onNoData_4(String message, List<HemingClassInfo> data) {
                        // A no-data response goes to failGetClasses, not to the success path.
                        view.failGetClasses(message);
                    }
                };
            }
        });
    }

    @Override
    public void getStudentLIst(Long classId, Long homeworkId, Integer hasSubmit) {
        model.getStudentLIst(classId, homeworkId, hasSubmit, new RequestListenerImpl<List<UserStudent>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<UserStudent>> response) {

                // Same dispatch as for classes, but it ends in the student-list view callbacks.
                new RequestSuccessListenerImpl<List<UserStudent>>(response) {
                    @Override
                    protected void onSuccess(String message, List<UserStudent> data) {
                        view.successGetStudentList(data);
                    }

                    @Override
                    protected void onFail_0(String message, List<UserStudent> data) {
                        view.failGetStudentList(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<UserStudent> data) {
                        view.failGetStudentList(message);
                    }


                    @Override
                    protected void onNoData_4(String message, List<UserStudent> data) {
                        // A no-data response is reported as a failure with the server's message.
                        view.failGetStudentList(message);
                    }
                };
            }
        });
    }
}
