/*
 * Declares the MVP contract for the account page: the presenter offers three requests (user info,
 * homework-to-do count, version check), the model performs each one and reports through a
 * RequestListenerImpl typed to its result, and the view receives the outcomes.
 */
package com.tellelin.eduplus.view.fragmentmy8;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class FragmentMyContract {

    interface Model extends XContract.Model {
        void getUserInfo(RequestListenerImpl<LoginBean.StudentBean> requestListener);
        void countHomeworkToDo(RequestListenerImpl<String> requestListener);
        void appUpdate(RequestListenerImpl<Version> requestListener);
    }

    interface Presenter extends XContract.Presenter {
        void getUserInfo();
        void countHomeworkToDo();
        void appUpdate();
    }


    interface View extends XContract.View {
        void getUserInfoSuccess(LoginBean.StudentBean student);

        void getUserInfoFail(String message);

        void getCountHomeworkToDo(String countHomeworkToDo);
        void appUpdate(Version newVersion);
    }
}
