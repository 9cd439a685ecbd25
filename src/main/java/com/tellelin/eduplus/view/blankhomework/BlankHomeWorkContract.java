/*
 * Declares the model, view and presenter contracts for publishing a blank homework. The presenter
 * exposes three requests: the teacher's classes, the system time, and saving the homework. The
 * model carries each out through a RequestListenerImpl, and the view has a success and a failure
 * callback for each. The presenter's save call takes the model's arguments without the listener.
 */
package com.tellelin.eduplus.view.blankhomework;

import com.tellelin.eduplus.beans.HemingClassInfo;
import com.tellelin.eduplus.beans.SysTimestamp;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;
import java.util.Map;

/**
 * 空白作业
 */
public class BlankHomeWorkContract {

    interface Model extends XContract.Model {

       /**
       * 作业发布页面-获取老师教的班级
       */
        void getClassByTeacherId(RequestListenerImpl<List<HemingClassInfo>> listener);

       /**
       * 获取系统时间
       */
        void getSysTime(RequestListenerImpl<SysTimestamp> listener);

       /**
       * 提交作业
       */
        void saveBlankHomeWork(Long subjectId, String endTime, String startTime, Integer isNoEndTime, String homeworkName, Integer type, String classIds, String studentIds, String answerInfo, Map<String, List<String>> multiparts, RequestListenerImpl<String> listener) ;

    }

    /**
     * Each request has a Success and Fail pair; each Fail variant receives a String.
     */
    interface View extends XContract.View {

        /**
         * 作业发布页面-获取老师教的班级成功回调
         */
        void getClassInfoSuccess(List<HemingClassInfo> result);

        /**
         * Failure counterpart of getClassInfoSuccess; receives a message string.
         */
        void getClassInfoFail(String s);

        /**
         * 获取系统时间成功回调
         */
        void getSysTimeSuccess(SysTimestamp result);

        void getSysTimeFail(String s);
        /**
         * 提交作业成功
         */
        void saveBlankHomeWorkSuccess(String result);

        void saveBlankHomeWorkFail(String s);

    }

    /**
     * The parameters match the model's save call except for the listener, which is absent here.
     */
    interface Presenter extends XContract.Presenter {

        /**
         * 作业发布页面-获取老师教的班级
         */
        void getClassByTeacherId();

        /**
         * 获取系统时间
         */
        void getSysTime();

      /**
       * 提交作业
       */
        void saveBlankHomeWork(Long subjectId, String endTime, String startTime, Integer isNoEndTime, String homeworkName, Integer type, String classIds, String studentIds, String answerInfo, Map<String, List<String>> multiparts) ;

    }

}
