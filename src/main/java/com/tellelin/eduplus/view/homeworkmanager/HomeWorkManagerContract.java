/*
 * Declares the view, presenter and model roles for the homework manager screen: the presenter's
 * two requests go to the model with a RequestListenerImpl, and each outcome returns to one of the
 * view's four callbacks.
 */
package com.tellelin.eduplus.view.homeworkmanager;

import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class HomeWorkManagerContract {
    interface View extends XContract.View {

        void getHomeworkListSuccess(List<HomeworkBean> homeworkBeanList);

        void  getHomeworkListFail(String message);


        void suceesPublishHomework(String message);

        void failsPublishHomework(String message,String result);
    }

    interface Presenter extends XContract.Presenter {
        /**
         * typeId receives the activity's isPublish value, 0 for unpublished and 1 for published.
         */
        void getHomeworkList(Long subjectId, Integer typeId);
        void publishHomework(Long homeworkId);
    }

    interface Model extends XContract.Model {
        void getHomeworkList(Long subjectId, Integer typeId, RequestListenerImpl<List<HomeworkBean>> requestListener);
        void publishHomework(Long homeworkId, RequestListenerImpl<String> requestListener);
    }
}
