/*
 * Turns a book list query into an HTTP GET request. Values marked unset are left out of the query,
 * and the JSON reply goes back to the presenter's listener.
 */
package com.tellelin.eduplus.view.morerecommend;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BookBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MoreRecommendModel implements MoreRecommendContract.Model {
  @Override
  public void getListBook(int bookType, String keyword,long stageId,String subjectId,String bookOwner,int isRecommend, int page, final RequestListenerImpl<List<BookBean>> listener) {
    // Student id and token come from stored session data and go with every request.
    String userId = SP4Obj.getStudent().getStudentId();
    String token = SP4Obj.getToken();
    HttpParams params = new HttpParams();
    params.put("token", token);
    params.put("userId", userId);
    // A value of -1, like an empty subjectId or a stageId of -1L, means unset and leaves that
    // parameter out. keyword and bookOwner are always added, even when they are null.
    if (bookType!=-1){
      params.put("bookType",bookType);
    }
    params.put("keyword",keyword);
    if (stageId!=-1L){
      params.put("stageId",stageId);
    }
    if (!"".equals(subjectId)){
      params.put("subjectId",subjectId);
    }
    if (isRecommend!=-1){
      params.put("isRecommend",isRecommend);
    }
    params.put("bookOwner",bookOwner);
    params.put("page", page);
    // Falls back to "0" when no login type has been stored.
    params.put("type", SPUtils.getInstance().getString("login_type","0"));
    // Page size is fixed here at 30 and must match PAGE_SIZE in the activity for its end-of-list
    // check to work.
    params.put("limit", 30);
    OkGo.<EduResponse<List<BookBean>>>get("http://api.bookstore.example:8020/bookStore/listBookBySub")
            .params(params)
            .execute(new JsonCallback<EduResponse<List<BookBean>>>() {
              @Override
              public void onSuccess(Response<EduResponse<List<BookBean>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
              }

              @Override
              public void onError(Response<EduResponse<List<BookBean>>> response) {
                super.onError(response);
                // Network or parse errors become a message string for requestErr, so they reach
                // the presenter's onErr rather than its onSuccess.
                listener.requestErr(ExceptionUtils.error(response.getException()));
              }
            });
  }
}
