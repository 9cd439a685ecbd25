/*
 * Declares the MVP contract for the teacher report detail screen. The Presenter's requests mirror
 * the Model's calls, and each Model call reports through a RequestListenerImpl. The View receives
 * the results through matching Success and Fail methods. Reports travel as Map<String,String>,
 * which the view reads as comma-separated names and counts.
 */
package com.tellelin.eduplus.view.teacherstudyreport.teacherreportdetail;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

public class TeacherReportDetailContract {
    interface View extends XContract.View {
        //查询老师开设班级信息
        void SuccessGetTeacherClasses(List<HemingClassInfo> hemingClassInfoList);

        void FailGetGetTeacherClasses(String message);

        // 获取学生的作业报告
        void SuccessStudentReport(Map<String,String> studentReport);

        void FailStudentReport(String message);

        // 获取班级学生
        void SuccessGetClassStudents(List<UserStudent> students);

        void FailGetClassStudents(String message);
    }

    interface Presenter extends XContract.Presenter {
        //查询老师开设的课程所在班级信息
        void getTeacherClasses();
        //获取学生的作业报告
        void getStudentReport(Long studentId,Long subjectId);
        //获取班级学生
        void getClassStudents(Long classId);

        //获取班级作业报告
         void getClassReport(Long classId, Long subjectId);
    }

    interface Model extends XContract.Model {
        //查询老师的班级信息
        void getTeacherClasses(RequestListenerImpl<List<HemingClassInfo>> requestListener);
        //获取学生的作业报告
        void getStudentReport(Long studentId, Long subjectId, RequestListenerImpl<Map<String,String>> requestListenerImpl);
        //获取班级学生
        void getClassStudents(Long classId,RequestListenerImpl<List<UserStudent>> requestListener);

        //获取班级作业
        void getClassReport(Long classId, Long subjectId, RequestListenerImpl<Map<String,String>> requestListener);
    }
}
