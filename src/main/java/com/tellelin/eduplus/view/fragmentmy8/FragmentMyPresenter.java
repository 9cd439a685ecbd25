/*
 * Turns the model's three asynchronous results into calls on the view. Each method gives the model
 * a RequestListenerImpl built with this presenter and overrides only its onSuccess. That onSuccess
 * wraps the EduResponse in a RequestSuccessListenerImpl, and its four hooks each receive the
 * message and the data. Only the success hooks update the view. The one exception is getUserInfo,
 * which also reports onFail_0 through getUserInfoFail; every other outcome is ignored.
 */
package com.tellelin.eduplus.view.fragmentmy8;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class FragmentMyPresenter extends XBasePresenter<FragmentMyContract.View, FragmentMyModel>
        implements FragmentMyContract.Presenter {

    @Override
    public void getUserInfo() {
        // Only the success path is overridden here, so errors passed to requestErr are handled by
        // RequestListenerImpl's own code.
        model.getUserInfo(new RequestListenerImpl<LoginBean.StudentBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean.StudentBean> response) {

                // The instance is never stored, so the hooks below can only run from work that
                // starts when it is constructed over this response.
                new RequestSuccessListenerImpl<LoginBean.StudentBean>(response) {
                    @Override
                    protected void onSuccess(String message, LoginBean.StudentBean studentBean) {
                        view.getUserInfoSuccess(studentBean);
                    }

                    @Override
                    protected void onFail_0(String message, LoginBean.StudentBean studentBean) {
                        // This is the only failure hook in the presenter that reaches the view,
                        // and it passes the server message along unchanged.
                        view.getUserInfoFail(message);
                    }

                    // Back-end errors and no-data results leave the user info view as it is.
                    @Override
                    protected void onBackgroundProgramError_2(String message, LoginBean.StudentBean studentBean) {
                    }

                    @Override
                    protected void onNoData_4(String message, LoginBean.StudentBean studentBean) {
                    }
                };
            }
        });
    }

    @Override
    public void countHomeworkToDo() {
        model.countHomeworkToDo(new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {

                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        // The count string goes to the view exactly as received; it is not parsed
                        // or checked here.
                        view.getCountHomeworkToDo(data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                    }
                };
            }
        });
    }

    @Override
    public void appUpdate() {
        model.appUpdate(new RequestListenerImpl<Version>(this) {
            @Override
            protected void onSuccess(EduResponse<Version> response) {

                new RequestSuccessListenerImpl<Version>(response) {
                    @Override
                    protected void onSuccess(String msg, Version version) {
                        // The presenter hands over the version record as received and does not
                        // compare it with the installed version.
                        view.appUpdate(version);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, Version version) {
                    }

                    // A failed version lookup is silent, so the view gets no callback at all.
                    @Override
                    protected void onFail_0(String msg, Version version) {
                    }

                    @Override
                    protected void onNoData_4(String msg, Version version) {
                    }
                };
            }
        });
    }
}
