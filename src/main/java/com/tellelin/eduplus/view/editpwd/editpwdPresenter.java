/*
 * Sits between the change-password screen and its model. It passes the two passwords on and sorts
 * the server reply into success or failure calls on the view.
 */
package com.tellelin.eduplus.view.editpwd;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class editpwdPresenter extends XBasePresenter<editpwdContract.View, editpwdModel> implements editpwdContract.Presenter{


    //修改密码
    @Override
    public void editPwd(String oldPwd, String newPwd) {
        model.editPwd(oldPwd, newPwd, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> eduResponse) {
                // Each override below handles one outcome of eduResponse. Success passes the
                // server message, not the data, to the view. The fail, background-error and
                // no-data cases all show the message as a failure.
                new RequestSuccessListenerImpl<String>(eduResponse) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.editPwdSuccess(msg);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        view.editPwdFail(msg);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // Authentication failure keeps the base handling and does not call the
                        // view.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.editPwdFail(msg);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        view.editPwdFail(msg);
                    }
                };
            }
        });
    }
}
