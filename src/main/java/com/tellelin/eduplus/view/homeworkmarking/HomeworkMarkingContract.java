/*
 * MVP contract for the homework-marking screen. The presenter asks the model for a homework's
 * classes, or for a class's students filtered by submission state. Results arrive asynchronously
 * through a RequestListenerImpl, and each request ends in one success call or one failure call on
 * the view.
 */
package com.tellelin.eduplus.view.homeworkmarking;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class HomeworkMarkingContract {
    interface View extends XContract.View {
        void successGetStudentList(List<UserStudent> data);
        void failGetStudentList(String msg);
        void successGetClasses(List<HemingClassInfo> data);
        void failGetClasses(String msg);

    }

    interface Model extends XContract.Model {
        /**
         * hasSubmit is forwarded as a request parameter and selects submitted or unsubmitted
         * students.
         */
        void getStudentLIst(Long classId, Long homeworkId, Integer hasSubmit, RequestListenerImpl<List<UserStudent>> requestListener);
        void getClassesByHomeworkId(Long id, RequestListenerImpl<List<HemingClassInfo>> requestListener
        );
    }

    interface Presenter extends XContract.Presenter {
        void getStudentLIst(Long classId,Long homeworkId,Integer hasSubmit);
        void getClassesByHomeworkId(Long homeworkId);
    }
}
