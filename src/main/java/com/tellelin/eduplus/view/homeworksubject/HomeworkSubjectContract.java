/*
 * Contract for the homework subject list. The presenter's single request goes to the model along
 * with a RequestListenerImpl, and the view receives either the HomeWork4subject list or a failure
 * message.
 */
package com.tellelin.eduplus.view.homeworksubject;

import com.tellelin.eduplus.beans.HomeWork4subject;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class HomeworkSubjectContract {
    interface View extends XContract.View {
        void getHomeworkSubjectListSuccess(List<HomeWork4subject> data);
        void getHomeworkSubjectListFail(String msg);
    }
    interface Presenter extends XContract.Presenter {
        void getHomeworkSubjectList();
    }
    interface Model extends XContract.Model {
        /**
         * Returns nothing, so the result reaches the caller only through the listener passed in.
         */
        void getHomeworkSubjectList(RequestListenerImpl<List<HomeWork4subject>> request);
    }
}
