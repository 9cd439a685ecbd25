/*
 * Fetches wrong-question data for the signed-in student from three HTTP endpoints: the
 * knowledge-point list, the question-type list and the error records. Each method reads the token
 * and student id from stored preferences and builds query parameters. It then sends a GET with
 * retries and hands either the parsed response body or a converted error to the listener it was
 * given.
 */
package com.tellelin.eduplus.view.wrongconsolidate;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.QuestionErrorRecord;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Holds no state. Requests are tagged with this instance so that they can be cancelled together
 * through OkGo's cancelTag.
 */
public class WrongConsolidateModel implements WrongConsolidateContract.Model{


  @Override
  public void getKnowLedgeInfo(final String subjectId, final RequestListenerImpl<List<QuestionErrorRecord> > listener) {
    String token = SP4Obj.getToken();
    String userId = SP4Obj.getStudent().getStudentId();
    BaseDataBean.StageListBean mainStage = SP4Obj.getMainStage();
    // -1 stands for no stored main stage. With a stage of id 5 the request carries stageId=5, and
    // without one the parameter is left out.
    long stageId = -1;
    if(mainStage!=null){
      stageId = mainStage.getStageId();
    }
    HttpParams params = new HttpParams();
    params.put("userId",userId);
    params.put("token",token);
    params.put("subjectId",subjectId);
    if(stageId!=-1){
      params.put("stageId",stageId);
    }
    params.put("subjectId",subjectId);
    // login_type is read from SPUtils' default store and falls back to "0" when it was never
    // saved; all three requests send the same value.
    params.put("type", SPUtils.getInstance().getString("login_type", "0"));
     // The tag lets pending calls be cancelled by owner, and retryCount(3) resends a failed call
     // up to three times before onError runs.
     OkGo.<EduResponse<List<QuestionErrorRecord> >>get("http://api.school.example:8020/wrongQuestion/listWrongQuestionPointKpid")
            .tag(this)
            .retryCount(3)
            .params(params)
            .execute(new JsonCallback<EduResponse<List<QuestionErrorRecord> >>(){
              @Override
              public void onSuccess(Response<EduResponse<List<QuestionErrorRecord> >> response) {
                // The whole EduResponse is forwarded, and the listener decides what its status
                // means.
                super.onSuccess(response);
                listener.requestSuccess(response.body());
              }

              @Override
              public void onError(Response<EduResponse<List<QuestionErrorRecord> >> response) {
                // The listener receives the converted error rather than the response, so no body
                // reaches it on failure.
                listener.requestErr(ExceptionUtils.error(response.getException()));
              }

            });
  }
  @Override
  public void getQtTypeInfo(String subjectId, final RequestListenerImpl<List<QuestionErrorRecord> > listener) {
    String token = SP4Obj.getToken();
    String userId = SP4Obj.getStudent().getStudentId();
    HttpParams params = new HttpParams();
    params.put("userId",userId);
    params.put("token",token);
    params.put("subjectId",subjectId);
      params.put("type", SPUtils.getInstance().getString("login_type", "0"));
    OkGo.<EduResponse<List<QuestionErrorRecord> >>get("http://api.school.example:8020/wrongQuestion/getqttypelist")
            .tag(this)
            .retryCount(3)
            .params(params)
            .execute(new JsonCallback<EduResponse<List<QuestionErrorRecord> >>(){
              @Override
              public void onSuccess(Response<EduResponse<List<QuestionErrorRecord> >> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
              }

              @Override
              public void onError(Response<EduResponse<List<QuestionErrorRecord> >> response) {
                listener.requestErr(ExceptionUtils.error(response.getException()));
              }

            });
  }


  @Override
  public void getQuestionInfo(int learningOrder, String subjectId, String kpId , String qtId,String chapterId,final RequestListenerImpl<List<QuestionErrorRecord> > listener) {
    String token = SP4Obj.getToken();
    String userId = SP4Obj.getStudent().getStudentId();
    HttpParams params = new HttpParams();
    params.put("userId",userId);
    params.put("token",token);
    params.put("subjectId",subjectId);
    params.put("kpId",kpId);
    params.put("chId","");
    params.put("qtId",qtId);
    params.put("isMastered" ,"");
    params.put("learningOrder" ,learningOrder);
    params.put("type", SPUtils.getInstance().getString("login_type", "0"));
    OkGo.<EduResponse<List<QuestionErrorRecord>>>get("http://api.school.example:8020/wrongQuestion/listQuestionErrorRecord")
            .tag(this)
            .retryCount(3)
            .params(params)
            .execute(new JsonCallback<EduResponse<List<QuestionErrorRecord>>>(){
              @Override
              public void onSuccess(Response<EduResponse<List<QuestionErrorRecord>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
              }

              @Override
              public void onError(Response<EduResponse<List<QuestionErrorRecord> >> response) {
                listener.requestErr(ExceptionUtils.error(response.getException()));
              }

            });
  }
}
