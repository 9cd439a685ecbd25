/*
 * Declares the MVP contracts for publishing homework: the model makes four server calls, the
 * presenter wraps each one, and the view gets a success or failure callback for each. The requests
 * are asynchronous; results flow from model to presenter through RequestListenerImpl and then to
 * the View methods. Saving yields a Long id that reaches the view as text; publishing takes a
 * homework id back.
 */
package com.tellelin.eduplus.view.homeworkpublish;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

/**
 * 作业发布页面 MVP接口
 */
public class HomeworkPublishContract {

    /**
     * Callbacks come in pairs: the success form carries the response data, and the failure form
     * carries only a message string.
     */
    interface View extends XContract.View {
        void getClassInfoSuccess(List<HemingClassInfo> response);
        void getClassInfoFail(String msg);

        void saveHomeworkSuccess(String response);
        void saveHomeworkFail(String msg);

        void publishHomeworkSuccess(String response);
        void publishHomeworkFail(String msg);

        void getSysTimeSuccess(SysTimestamp response);
        void getSysTimeFail(String msg);
    }

    /**
     * Each method starts a request and returns at once; results come later through the given
     * listener.
     */
    interface Model extends XContract.Model {
        void getClassByTeacherId(RequestListenerImpl<List<HemingClassInfo>> requestListener);
        /**
         * Any null paperId or subjectId breaks the model's implementation, because it unboxes
         * them.
         */
        void saveHomework(String isNoEndTime, String homeworkName, String startDate, String endDate, Long paperId, String classIds, String studentIds, Long subjectId, RequestListenerImpl<Long> requestListener);
        void publishHomework(Long homeworkId, RequestListenerImpl<String> requestListener);
        void getSysTime(RequestListenerImpl<SysTimestamp> requestListener);
    }

    /**
     * Same operations as the model without the listener parameter; the presenter supplies one and
     * reports to the View.
     */
    interface Presenter extends XContract.Presenter {
        void getClassByTeacherId();
        void saveHomework(String isNoEndTime, String homeworkName, String startDate, String endDate, Long paperId, String classIds, String studentIds, Long subjectId);
        void publishHomework(Long homeworkId);
        void getSysTime();
    }
}
