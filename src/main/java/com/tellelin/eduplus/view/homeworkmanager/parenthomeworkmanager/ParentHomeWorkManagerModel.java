/*
 * Fetches the homework list for one subject and publish state by posting form parameters built
 * from stored login data, then passes the server's reply or an error text to the listener.
 */
package com.tellelin.eduplus.view.homeworkmanager.parenthomeworkmanager;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HomeworkBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class ParentHomeWorkManagerModel implements ParentHomeWorkManagerContract.Model {
  @Override
  public void getHomeworkList(Long subjectId, Integer isPublish, final RequestListenerImpl<List<HomeworkBean>> listener) {
    HttpParams httpParams = new HttpParams();
    String token = SP4Obj.getToken();
    // userId comes from the stored student's id, and the login type falls back to "0" when none is
    // saved.
    httpParams.put("userId", SP4Obj.getStudent().getStudentId());
    httpParams.put("token", token);
    httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
    httpParams.put("subjectId", subjectId);
    httpParams.put("isPublish", isPublish);
    // Only the first page of at most 100 items is requested, so longer lists are cut off.
    httpParams.put("page", 1);
    httpParams.put("limit", 100);
    // The request is tagged with this model so it can be cancelled by tag, and is retried up to
    // three times on failure.
    OkGo.<EduResponse<List<HomeworkBean>>>post("http://api.schoolapp.example:8020/homework/listHomework").tag(this).retryCount(3).params(httpParams).execute(new JsonCallback<EduResponse<List<HomeworkBean>>>() {
      @Override
      public void onSuccess(Response<EduResponse<List<HomeworkBean>>> response) {
        super.onSuccess(response);
        // The whole response envelope is passed on; the presenter inspects its status.
        listener.requestSuccess(response.body());
      }

      @Override
      public void onError(Response<EduResponse<List<HomeworkBean>>> response) {
        super.onError(response);
        listener.requestErr(ExceptionUtils.error(response.getException()));
      }
    });
  }
}
