/*
 * Declares the three roles of the parent-publish screen. The Presenter sends save, publish and
 * server-time requests, the Model carries them out and reports to a listener, and the View
 * receives one success and one failure callback per request.
 */
package com.tellelin.eduplus.view.homeworkpublish.parentpublish;

import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class ParentPublishContract {
    interface Presenter extends XContract.Presenter {
        void saveHomework(String isNoEndTime, String homeworkName,
                          String startDate, String endDate,
                          Long paperId, Long subjectId);

        void publishHomework(Long homeworkId);

        void getSysTime();
    }

    interface View extends XContract.View {
        void saveHomeworkSuccess(String data);

        void saveHomeworkFail(String errInfo);

        void publishHomeworkSuccess(String data);

        void publishHomeworkFail(String errInfo);

        void getSysTimeSuccess(SysTimestamp sysTimestamp);

        void getSysTimeFail(String errInfo);
    }

    interface Model extends XContract.Model {
        /**
         * The listener types differ by request: Long for a save, String for a publish and
         * SysTimestamp for the server time.
         */
        void saveHomework(String isNoEndTimeStr, String homeworkNameStr,
                          String startTimeStr, String endTimeStr,
                          Long paperId, Long subjectId, RequestListenerImpl<Long> requestListener);

        void publishHomework(Long homeworkId, RequestListenerImpl<String> requestListener);

        void getSysTime(RequestListenerImpl<SysTimestamp> requestListener);
    }
}
