/*
 * MVP contract for saving one student's marking. The presenter takes the page's form data with the
 * student and homework ids. The model posts it and answers through a RequestListenerImpl, and the
 * view gets one success or one failure call.
 */
package com.tellelin.eduplus.view.homeworkmarking.markingdetail;

import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class MarkingDetailContract {


    interface View extends XContract.View {
        /**
         * data is the string payload of a successful save response.
         */
        void successGetDetail(String data);

        void failGetDetail(String msg);


    }

    interface Model extends XContract.Model {
        void saveStudentHomeworkDetail(String formInfo, Long studentId, Long homeworkId, RequestListenerImpl<String> requestListenerImpl);

    }

    interface Presenter extends XContract.Presenter {
        void saveStudentHomeworkDetail(String formInfo, Long studentId, Long homeworkId);

    }

}
