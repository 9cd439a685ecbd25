/*
 * Connects the profile view to myprofileModel. Each public method builds a RequestListenerImpl and
 * passes it to the model with the arguments. On a reply, the EduResponse is wrapped in a
 * RequestSuccessListenerImpl whose overridden callbacks call the matching view method. The view
 * and model fields used here come from XBasePresenter.
 */
package com.tellelin.eduplus.view.myprofile;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.Date;

public class myprofilePresenter extends XBasePresenter<myprofileContract.View, myprofileModel> implements myprofileContract.Presenter{


    @Override
    public void userInfoImprove(String photo, Date birthday, int sex, String mcity, String school) {
        RequestListenerImpl<String> requestListener = new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> stringEduResponse) {
                // The RequestSuccessListenerImpl is created only for its callbacks and is not
                // stored. Which callback runs is decided inside that class from the response.
                new RequestSuccessListenerImpl<String>(stringEduResponse){
                    @Override
                    protected void onSuccess(String message, String myProfile) {
                    }

                    @Override
                    protected void onFail_0(String message, String data) {

                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {

                    }

                    @Override
                    protected void onNoData_4(String message, String data) {

                    }

                };
            }
        };
        model.userInfoImprove(photo,birthday,sex,mcity,school,requestListener);

    }

    @Override
    public void getUserInfo() {

        // Unlike the two log-out flows, onErr is not overridden here, so network errors follow
        // RequestListenerImpl's own handling and getUserInfoFail is called only from onFail_0.
        RequestListenerImpl<LoginBean.StudentBean> requestStudentListener = new RequestListenerImpl<LoginBean.StudentBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean.StudentBean> myProfileEduResponse) {
                new RequestSuccessListenerImpl<LoginBean.StudentBean>(myProfileEduResponse){
                    @Override
                    protected void onSuccess(String message, LoginBean.StudentBean myProfile) {
                        // The student bean from the response body goes straight to the view.
                        view.getUserInfoSuccess(myProfile);
                    }

                    @Override
                    protected void onFail_0(String message, LoginBean.StudentBean data) {
                        view.getUserInfoFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, LoginBean.StudentBean data) {

                    }

                    @Override
                    protected void onNoData_4(String message, LoginBean.StudentBean data) {

                    }

                };
            }
        };
        model.getUserInfo(requestStudentListener);

    }
    @Override
    public void userlogOut(String password) {
        // password is captured by the callbacks, so on success the view gets it back together with
        // the server data.
        RequestListenerImpl<String> requestStudentListener = new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> myProfileEduResponse) {
                new RequestSuccessListenerImpl<String>(myProfileEduResponse){
                    @Override
                    protected void onSuccess(String message, String myProfile) {
                        view.getUserlogOutSuccess(password,myProfile);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.getUserlogOutFail(message);
                    }

                    // Keeps the parent's handling by calling super first, and also reports the
                    // message to the view as a log-out failure.
                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        super.onAuthenticationFailed_1(message, data);
                        view.getUserlogOutFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {

                    }

                    @Override
                    protected void onNoData_4(String message, String data) {

                    }

                };
            }

            // Error text already built by the model is reported through the same view method as a
            // rejected log-out.
            @Override
            protected void onErr(String errInfo) {
                view.getUserlogOutFail(errInfo);
            }
        };
        // Returns at once, and the view hears back only through the callbacks above.
        model.userlogOut(password,requestStudentListener);

    }

    @Override
    public void userverifyOut(String verifyCode,String password) {
        RequestListenerImpl<String> requestStudentListener = new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> myProfileEduResponse) {
                new RequestSuccessListenerImpl<String>(myProfileEduResponse){
                    @Override
                    protected void onSuccess(String message, String myProfile) {
                        // On success the view gets the verify code back, not the password,
                        // together with the server data.
                        view.getuserverifyOutSuccess(verifyCode,myProfile);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        view.getuserverifyOutFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, String data) {
                        // As in userlogOut, the parent's handling runs first, and then the message
                        // goes to the view as a failure.
                        super.onAuthenticationFailed_1(message, data);
                        view.getuserverifyOutFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {

                    }

                    @Override
                    protected void onNoData_4(String message, String data) {

                    }

                };
            }

            @Override
            protected void onErr(String errInfo) {
                // Error text from the model goes to the same failure method as a rejected
                // verification.
                view.getuserverifyOutFail(errInfo);
            }
        };
        model.userverifyOut(verifyCode,password,requestStudentListener);

    }


}
