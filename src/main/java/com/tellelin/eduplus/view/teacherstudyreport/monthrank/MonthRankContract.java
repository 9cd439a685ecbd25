/*
 * Declares the monthly rank screen's model, view and presenter interfaces. Presenter methods
 * mirror the model's without the listener, and each model result maps to one Success/Fail pair on
 * the view.
 */
package com.tellelin.eduplus.view.teacherstudyreport.monthrank;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class MonthRankContract {
    interface Model extends XContract.Model {

        void getClassStudents(Long classId, RequestListenerImpl<List<UserStudent>> listener);

        void getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> listener);

        /**
         * classId, studentId and subjectId all feed one request, whose reply is a string map.
         */
        void getPerHomeworkRank(Long classId, Long studentId, Long subjectId, RequestListenerImpl<Map<String, String>> listener);
    }

    interface View extends XContract.View {
        void SuccessGetClassStudents(List<UserStudent> data);
        void FailGetClassStudents(String msg);

        void SuccessGetTeacherClasses(List<HemingClassInfo> data);
        void FailGetGetTeacherClasses(String msg);

        /**
         * Fail methods receive only a message, never a partial payload.
         */
        void SuccessGetRank(Map<String, String> data);
        void FailGetRank(String msg);
    }

    interface Presenter extends XContract.Presenter {
        void getClassStudents(Long classId);

        void getTeacherClasses();

        void getPerHomeworkRank(Long classId, Long studentId, Long subjectId);
    }
}
