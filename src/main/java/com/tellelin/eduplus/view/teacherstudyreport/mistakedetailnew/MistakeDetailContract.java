/*
 * Declares the three interfaces that link the mistake-detail screen to its data. The Presenter
 * exposes four requests, the Model declares a matching fetch for each, and the View receives
 * success and failure callbacks.
 */
package com.tellelin.eduplus.view.teacherstudyreport.mistakedetailnew;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.StudyReportRadar;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class MistakeDetailContract {
    /**
     * Callbacks the screen receives; the Fail methods carry a message string.
     */
    interface View extends XContract.View {
        void SuccessGetTeacherClasses(List<HemingClassInfo> classInfoList);
        void SuccessGetClassStudents(List<UserStudent> userStudentList);
        void SuccessGetDetail(Map<String,String> pointMap);
        void SuccessStudentDetail(StudyReportRadar mDatas);
        void FailGetClassStudents(String msg);
        void FailGetGetTeacherClasses(String msg);
        void FailGetDetail(String msg);
    }

    interface Presenter extends XContract.Presenter {
        void getTeacherClasses();
        void getClassStudents(Long classId);
        void getClassMistakeDetail(Long classId,Long subjectId);
        void getMistakeDetail(Long studentId,Long subjectId);
    }

    /**
     * Each fetch reports through a RequestListenerImpl typed to its result. The class-level fetch
     * yields a Map matching SuccessGetDetail, and the student fetch yields a StudyReportRadar
     * matching SuccessStudentDetail.
     */
    interface Model extends XContract.Model {
        void getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> listenerImpl);
        void getClassStudents(Long classId, RequestListenerImpl<List<UserStudent>> listenerImpl);
        void getClassMistakeDetail(Long classId,Long subjectId, RequestListenerImpl<Map<String,String>> listenerImpl);
        void  getMistakeDetail(Long studentId,Long subjectId,RequestListenerImpl<StudyReportRadar> listenerImpl);
    }
}
