/*
 * Declares the three MVP roles for the class screen. The model runs three requests, the presenter
 * drives them, and the view gets a success or failure callback for each request, plus notClassInfo
 * when the student has no class.
 */
package com.tellelin.eduplus.view.myclass;

import com.tellelin.eduplus.beans.ClassInfo;
import com.tellelin.eduplus.beans.ClassStudent;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class MyClassContract {
    interface Model extends XContract.Model {
        //通过学生id获取班级信息
        void getClassInfoByStudent(RequestListenerImpl<ClassStudent> requestListener);

        //通过班级id获取班级信息
        void getClassInfoByClassId(String id , RequestListenerImpl<ClassInfo> requestListener);

        //加入班级
        void joinClass(String classNo ,RequestListenerImpl<String> requestListener);
    }

    interface View extends XContract.View {
        //通过学生id获取班级信息
        void getClassInfoByStudentSuccess(ClassStudent classStudent);
        void getClassInfoByStudentFail(String msg);

        //通过班级id获取班级信息
        void getClassInfoByClassIdSuccess(int type,ClassInfo classInfo);
        void getClassInfoByClassIdFail(String msg);

        //加入班级
        void joinClassSuccess(String  msg);
        void joinClassFail(String msg);


        void notClassInfo();



    }

    interface Presenter extends XContract.Presenter {
        //通过学生id获取班级信息
        void getClassInfoByStudent();

        /**
         * type is not sent to the server; the presenter hands it back to the view with the result.
         */
        void getClassInfoByClassId(int type,String id);

        //加入班级
        void joinClass(String classNo);
    }

}
