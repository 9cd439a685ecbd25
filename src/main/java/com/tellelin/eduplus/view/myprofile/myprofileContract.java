/*
 * Declares the three roles of the profile screen's MVP split. The presenter takes calls from the
 * view and passes them to the model together with a RequestListenerImpl, and results come back
 * through the view's success and fail callbacks. Every presenter operation except userInfoImprove
 * has a matching pair of view callbacks.
 */
package com.tellelin.eduplus.view.myprofile;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.Date;

public class myprofileContract {
    interface View extends XContract.View{

        void getUserInfoSuccess(LoginBean.StudentBean s);
        void getUserlogOutSuccess( String password,String data);
        void getuserverifyOutSuccess( String verifyCode,String data);
        void getUserInfoFail(String e);
        void getUserlogOutFail(String e);
        void getuserverifyOutFail(String e);
    }

    interface Presenter extends XContract.Presenter{
        /**
         * A sex of -1 and empty strings mean that field is left out of the request, as the model
         * shows.
         */
        void userInfoImprove(String photo,Date birthday,int sex,String mcity,String school);
        void getUserInfo();
        void userlogOut(String password);
        void userverifyOut(String verifyCode,String password);

    }

    interface Model extends XContract.Model{

        void userInfoImprove(String photo, Date birthday,int sex,String mcity,String school,RequestListenerImpl<String> listener);

        void userlogOut( String password,RequestListenerImpl<String> listener);
        void userverifyOut( String verifyCode,String password,RequestListenerImpl<String> listener);
        void getUserInfo( RequestListenerImpl<LoginBean.StudentBean> listener);
        }
}
