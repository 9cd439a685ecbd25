/*
 * MVP contract for class management, covering what the Presenter can request, what the Model
 * fetches, and how results reach the View. Each Model method takes a RequestListenerImpl whose
 * type parameter matches the payload of the View's Success callback for the same request. For
 * example, HemingClassInfo is used for finding or creating my class, and List<UserStudent> for a
 * class's student list. Ids are Long for class, teacher and student, while creating a class and
 * sending a teacher message take String ids.
 */
package com.tellelin.eduplus.view.classmanager;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.UserStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class ClassManagerContract {

    /**
     * Callbacks come in Success and Fail pairs. Some Fail callbacks carry the data object along
     * with the message, and others carry only the message.
     */
    interface View extends XContract.View {
        //查找我的班级
        void SuccessFindMyClassInfo(HemingClassInfo data);
        void FailFindMyClassInfo(String message,HemingClassInfo data);

        //创建我的班级
        void SuccessCreateMyClass(HemingClassInfo data);
        void FailCreateMyClass(String message,HemingClassInfo data);

        //查找我所教授的班级信息
        void SuccessFindTeachingClassInfo(List<HemingClassInfo> data);
        /**
         * The teaching-class lookup returns a list, because a teacher can have several classes,
         * unlike the single HemingClassInfo for my own class.
         */
        void FailFindTeachingClassInfo(String message,List<HemingClassInfo> data);

        //老师发送消息
        void SuccessSendMessageTeacher(String data);
        void FailSendMessageTeacher(String message);

        //教师加入班级
        void SuccessJoinClassForTeacher(String data);
        void FailJoinClassForTeacher(String message);

        // 查看班级学生信息
        void SuccessFindStudentList(List<UserStudent> data);
        void FailFindStudentList(String message, List<UserStudent> data);


        // 删除所创建的班级信息
        void SuccessDeleteClass(String data);
        /**
         * FailDeleteClass receives a String data as well as the message, unlike the other Fail
         * callbacks with String results.
         */
        void FailDeleteClass(String message, String data);

        //班主任通过老师加入申请
        void SuccessPassTeacherJoin(String data);
        void FailPassTeacherJoin(String message);

        //班主任拒绝老师加入申请
        void SuccessRefuseTeacherJoin(String data);
        void FailRefuseTeacherJoin(String message);

        //班主任通过学生加入申请
        void SuccessPassStudentJoin(String data);
        void FailPassStudentJoin(String message);

        //班主任拒绝学生加入申请
        void SuccessRefuseStudentJoin(String data);
        void FailRefuseStudentJoin(String message);
    }
    /**
     * Pass and refuse requests take the class id together with a teacher or student id, all as
     * Long.
     */
    interface Presenter extends XContract.Presenter {
        //查找我所创建的班级
        void findMyClassInfo();
        //教师查看自己所教授的班级信息
        void findTeachingClassInfo();
        // 创建班级
        void createMyClass(String teacherId, String classCode);
        //老师发送消息
        void sendMessageTeacher(String teacherId, String classCode, Long type);
        //教师输入班级码得以加入班级
        void joinClassForTeacher(String classCode);
        //查找班级下的所有的学生信息
        void findStudentListInClass(Long classId);

        // 找班级下的所有老师信息
        void findTeacherInfoInClass(Long classId);

        //删除所创建的班级
        void deleteClass(Long classId);

        //通过老师
        void passTeacherJoin(Long classId,Long teacherId);

        //拒绝老师申请
        void refuseTeacherJoin(Long classId,Long teacherId);

        //通过学生申请
        void passStudentJoin(Long classId,Long studentId);

        //拒绝学生申请
        void refuseStudentJoin(Long classId,Long studentId);

    }

    /**
     * Results come back only through the listener argument; no Model method returns a value.
     */
    interface Model extends XContract.Model {
       void findMyClassInfo(RequestListenerImpl<HemingClassInfo> listener);

       void findTeachingClassInfo(RequestListenerImpl<List<HemingClassInfo>> listener);

       void createMyClass(String teacherId, String classCode, RequestListenerImpl<HemingClassInfo> listener);

       /**
        * type is a Long that is passed straight through; this contract does not limit its values.
        */
       void sendMessageTeacher(String teacherId, String classCode, Long type, RequestListenerImpl<String> listener);

       void joinClassForTeacher(String classCode, RequestListenerImpl<String> listener);

       void findStudentListInClass(Long classId, RequestListenerImpl<List<UserStudent>> listener);

       /**
        * The teacher lookup delivers a List<UserStudent>, the same element type as the student
        * lookup.
        */
       void findTeacherInfoInClass(Long classId, RequestListenerImpl<List<UserStudent>> listener);

       void deleteClass(Long classId, RequestListenerImpl<String> listener);

       /**
        * The Presenter has separate pass and refuse calls, but the Model has one status update per
        * member kind that takes a Byte status, and the caller chooses the value.
        */
       void updateTeacherStatus(Long classId, Long teacherId, Byte status, RequestListenerImpl<String> listener);

       void updateStudentStatus(Long classId, Long studentId, Byte status, RequestListenerImpl<String> listener);
    }

}
