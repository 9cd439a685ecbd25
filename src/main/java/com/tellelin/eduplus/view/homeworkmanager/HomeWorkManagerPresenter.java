/*
 * Turns view requests into model calls and maps each server reply onto a view callback. Every
 * request is wrapped in a RequestListenerImpl bound to this presenter. When its onSuccess receives
 * an EduResponse, an anonymous RequestSuccessListenerImpl is built from that response, and its
 * overridden hooks forward to the view. Transport errors go to RequestListenerImpl's requestErr,
 * which this class does not override.
 */
package com.tellelin.eduplus.view.homeworkmanager;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class HomeWorkManagerPresenter extends XBasePresenter<HomeWorkManagerContract.View, HomeWorkManagerModel> implements HomeWorkManagerContract.Presenter  {

    @Override
    public void getHomeworkList(Long subjectId, Integer isPublish) {
        // isPublish reaches the model unchanged, as the filter the view selected.
        model.getHomeworkList(subjectId, isPublish, new RequestListenerImpl<List<HomeworkBean>>(this) {
            @Override
            protected void onSuccess(EduResponse<List<HomeworkBean>> response) {
                new RequestSuccessListenerImpl<List<HomeworkBean>>(response) {

                    @Override
                    protected void onSuccess(String message, List<HomeworkBean> data) {
                        view.getHomeworkListSuccess(data);
                    }

                    // All three failure hooks call getHomeworkListFail, so a no-data reply clears
                    // the grid just as an error does.
                    @Override
                    protected void onFail_0(String message, List<HomeworkBean> data) {
                        view.getHomeworkListFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, List<HomeworkBean> data) {
                        view.getHomeworkListFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, List<HomeworkBean> data) {
                        view.getHomeworkListFail(message);
                    }
                };
            }
        });
    }

    /**
     * 发布练习
     * */
    @Override
    public void publishHomework(Long homeworkId) {
        model.publishHomework(homeworkId, new RequestListenerImpl<String>(this) {
            @Override
            protected void onSuccess(EduResponse<String> response) {
                new RequestSuccessListenerImpl<String>(response) {

                    @Override
                    protected void onSuccess(String message, String data) {
                        // On success the view receives data, not message; the activity ignores it
                        // and shows a fixed tip.
                        view.suceesPublishHomework(data);
                    }

                    @Override
                    protected void onFail_0(String message, String data) {
                        // Each failure passes message and data; the activity shows message and
                        // reloads the list.
                        view.failsPublishHomework(message,data);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, String data) {
                        view.failsPublishHomework(message,data);
                    }

                    @Override
                    protected void onNoData_4(String message, String data) {
                        view.failsPublishHomework(message,data);
                    }
                };
            }
        });
    }
}
