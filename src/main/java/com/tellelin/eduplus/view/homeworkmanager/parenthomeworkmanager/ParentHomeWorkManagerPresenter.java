/*
 * Loads homework for the view by delegating to the model and translating the outcome into the
 * view's success or failure call.
 */
package com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

import java.util.List;

public class ParentHomeWorkManagerPresenter extends XBasePresenter<ParentHomeWorkManagerContract.View, ParentHomeWorkManagerModel> implements ParentHomeWorkManagerContract.Presenter {
  @Override
  public void getHomeworkList(Long subjectId, Integer isPublish) {
    // The listener is built with this presenter; its onSuccess receives the server envelope.
    model.getHomeworkList(subjectId, isPublish, new RequestListenerImpl<List<HomeworkBean>>(this) {
      @Override
      protected void onSuccess(EduResponse<List<HomeworkBean>> response) {
        // Only the success case passes data to the view; the three other overridden cases all
        // report the server message through getHomeworkListFail.
        new RequestSuccessListenerImpl<List<HomeworkBean>>(response) {
          @Override
          protected void onSuccess(String msg, List<HomeworkBean> data) {
            view.getHomeworkListSuccess(data);
          }

          @Override
          protected void onFail_0(String msg, List<HomeworkBean> list) {
            view.getHomeworkListFail(msg);
          }

          @Override
          protected void onNoData_4(String msg, List<HomeworkBean> list) {
            view.getHomeworkListFail(msg);
          }

          @Override
          protected void onBackgroundProgramError_2(String msg, List<HomeworkBean> list) {
            view.getHomeworkListFail(msg);
          }
        };
      }
    });
  }
}
