/*
 * Declares the view, model and presenter roles for loading a filtered homework list: the presenter
 * asks the model, which reports through a RequestListenerImpl, and the presenter then calls one of
 * the view's two outcome methods.
 */
package com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager;

import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

import java.util.List;

public class ParentHomeWorkManagerContract {

    interface View extends XContract.View {

        void getHomeworkListSuccess(List<HomeworkBean> homeworkBeanList);

        void getHomeworkListFail(String msg);

    }

    interface Model extends XContract.Model {

        void getHomeworkList(Long subjectId, Integer isPublish,
                             final RequestListenerImpl<List<HomeworkBean>> requestListener);

    }

    interface Presenter extends XContract.Presenter {

        void getHomeworkList(Long subjectId, Integer isPublish);

    }
}
