/*
 * MVP interfaces for the mistake-detail screen. The presenter exposes four requests, the model
 * runs each one with a RequestListenerImpl callback, and the view receives the results. Both
 * detail requests share SuccessGetDetail and FailGetDetail.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetail;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class MistakeDetailContract {
    interface View extends XContract.View {
        void SuccessGetTeacherClasses(List<HemingClassInfo> classInfo);

        void SuccessGetClassStudents(List<UserStudent> userStudent);

        /**
         * The map's keys and values are comma-separated lists that the view pairs up by index.
         */
        void SuccessGetDetail(Map<String, String> detail);

        void FailGetClassStudents(String error);

        void FailGetGetTeacherClasses(String error);

        void FailGetDetail(String error);
    }

    interface Model extends XContract.Model {

        void getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> requestListener);

        void getClassStudents(Long classId, RequestListenerImpl<List<UserStudent>> requestListener);

        /**
         * Asks for one student's detail; getClassMistakeDetail below asks for a whole class's
         * detail with the same result type.
         */
        void getMistakeDetail(Long studentId, Long subjectId, RequestListenerImpl<Map<String, String>> requestListener);

        void getClassMistakeDetail(Long classId, Long subjectId, RequestListenerImpl<Map<String, String>> requestListener);
    }

    interface Presenter extends XContract.Presenter {

        void getTeacherClasses();

        void getClassStudents(Long classId);

        void getMistakeDetail(Long studentId, Long subjectId);

        void getClassMistakeDetail(Long classId, Long subjectId);
    }
}
