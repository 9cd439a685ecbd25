/*
 * Declares the three roles for loading one homework's records. The View asks the Presenter using a
 * homework id, the Presenter passes the id to the Model along with a listener, and the View
 * finally receives either the record list or a failure message.
 */
package com.tellelin.eduplus.view.homeworkmarking.parenthomeworkmarking;

import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class ParentHomeworkMarkingContract {

    interface Presenter extends XContract.Presenter {

        void getHomeworkInfo(Long homeworkId);
    }

    interface Model extends XContract.Model {

        void getHomeworkInfo(Long homeworkId, RequestListenerImpl<List<HomeworkBean>> homeworkBeanRequestListener);
    }

    interface View extends XContract.View {

        void successGetHomeworkInfo(List<HomeworkBean> homeworkList);
        void failGetHomeworkInfo(String message);
    }
}
