/*
 * Defines the change-password roles: the view shows the outcome, the presenter takes the two
 * passwords, and the model sends them and reports back through a RequestListenerImpl.
 */
package com.tellelin.eduplus.view.editpwd;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class editpwdContract {
    interface View extends XContract.View{
        void editPwdSuccess(String data);

        void editPwdFail(String msg);
    }
    interface Presenter extends XContract.Presenter{
        void editPwd(String oldPwd, String newPwd);

    }
    interface Model extends XContract.Model{
        void editPwd(String oldPwd, String newPwd, RequestListenerImpl<String> requestListener);

    }
}
