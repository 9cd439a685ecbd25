/*
 * Defines the view, model and presenter interfaces for the monthly accuracy screen. The activity
 * calls the Presenter methods, whose arguments match the Model requests minus the
 * RequestListenerImpl. It receives results through the View's success and failure callbacks.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthaccuracy;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class MonthAccuracyContract {
    interface View extends XContract.View {
        /**
         * The map holds comma-separated accuracies as keys and comma-separated dates as values, as
         * read by the activity's chart code.
         */
        void SuccessGetAccuracy(Map<String, String> map);
        void SuccessGetClassAccuracy(Map<String, String> map);
        void FailGetAccuracy(String error);
        void FailGetClassAccuracy(String error);
        void SuccessGetTeacherClasses(List<HemingClassInfo> classInfoList);
        void FailGetGetTeacherClasses(String error);
        void SuccessGetClassStudents(List<UserStudent> userStudents);
        void FailGetClassStudents(String error);
    }
    interface Model extends XContract.Model {
        /**
         * The listener receives the accuracy map for one student and subject.
         */
        void  getPerHomeworkAccuracy(Long studentId,Long subject_id,RequestListenerImpl<Map<String, String>> requestListener);
        void  getClassHomeworkAccuracy(Long classId,Long subject_id,RequestListenerImpl<Map<String, String>> requestListener);
        void  getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> requestListener);
        void  getClassStudents(Long classId,RequestListenerImpl<List<UserStudent>> requestListener);
    }
    interface Presenter extends XContract.Presenter {
        void getPerHomeworkAccuracy(Long studentId,Long subject_id);
        void getClassHomeworkAccuracy(Long classId,Long subject_id);
        void  getTeacherClasses();
        void  getClassStudents(Long classId);
    }
}
