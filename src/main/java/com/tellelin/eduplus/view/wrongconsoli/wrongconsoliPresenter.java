/*
 * Connects the single wrong-question screen to its model and turns each server outcome into a view
 * callback. Each model call gets a RequestListenerImpl bound to this presenter. When a response
 * arrives, a RequestSuccessListenerImpl is built around it, and its overridden hooks for the
 * different result kinds decide which view method is called.
 */
package com.tellelin.eduplus.view.wrongconsoli;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class wrongconsoliPresenter extends XBasePresenter<wrongconsoliContract.View, wrongconsoliModel> implements wrongconsoliContract.Presenter{
    @Override
    public void getWrongconsoliData(String subjectid,String questionid) {
        model.getWrongconsoliData(subjectid,questionid, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                // The instance is not kept anywhere; the hooks overridden below are its only
                // effect here.
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.getWrongconsoliDataSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Fail and background-error results both go to the fail callback with the
                        // data field, not msg, so the toast shows whatever the server put in data.
                        view.getWrongconsoliDataFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // An authentication failure is left to the base class; the view gets no
                        // callback of its own.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.getWrongconsoliDataFail(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // A no-data result is still treated as success, so the web view loads the
                        // data field even when it carries no question.
                        view.getWrongconsoliDataSuccess(data);
                    }
                };
            }
        });
    }

    @Override
    public void haveMastered(String questionid) {
        model.haveMastered(questionid, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {
                    @Override
                    protected void onSuccess(String msg, String data) {
                        view.haveMasteredSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String msg, String data) {
                        // Both failure kinds here end in the same generic failure toast, because
                        // the view ignores the message passed to it.
                        view.haveMasteredFail(data);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String msg, String data) {
                        // As with loading, authentication failures are left to the base handling.
                        super.onAuthenticationFailed_1(msg, data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String msg, String data) {
                        view.haveMasteredFail(data);
                    }

                    @Override
                    protected void onNoData_4(String msg, String data) {
                        // No-data counts as success, so the screen shows the success toast and
                        // closes.
                        view.haveMasteredSuccess(data);
                    }
                };
            }
        });
    }
}
