/*
 * Issues the three report requests for one drill paper as GET calls through OkGo. Each request
 * carries the same four parameters: the stored student id and token, the paper id, and the
 * login_type preference. JsonCallback parses each response into an EduResponse wrapper, which is
 * handed whole to the listener's requestSuccess. Errors are converted by ExceptionUtils.error and
 * passed to requestErr.
 */
package com.tellelin.eduplus.view.trainreport;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.KonwledgeDetial;
import com.tellelin.eduplus.beans.ReportQuestionList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.List;

public class TrainReportModel implements TrainReportContract.Model {

    /*getDrillScore*/
    public void getDrillScore(String autogenicDrillPaperId, final RequestListenerImpl<KonwledgeDetial> listener) {

        // Parameters are built on every call, so the token and login type are read fresh each
        // time; type falls back to "0" when login_type was never stored.
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("autogenicDrillPaperId",autogenicDrillPaperId);
        params.put("type",SPUtils.getInstance().getString("login_type","0"));
        // tag(this) ties the request to this model instance so OkGo can cancel it by that tag;
        // retryCount(2) allows up to two retries before onError.
        OkGo.<EduResponse<KonwledgeDetial>>get("http://api.service.example:8020/autogenicDrill/getDrillScore")
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<KonwledgeDetial>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<KonwledgeDetial>> response) {
                        super.onSuccess(response);
                        // The whole EduResponse wrapper is passed on, not only its payload.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<KonwledgeDetial>> response) {
                        // getException holds the failure's cause, which ExceptionUtils.error turns
                        // into the value requestErr takes.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
 /*getKnowledgeDetial*/
public void getKnowledgeDetial(String autogenicDrillPaperId, final RequestListenerImpl<List<KonwledgeDetial>> listener) {

    // Same four parameters as getDrillScore.
    HttpParams params = new HttpParams();
    params.put("userId", SP4Obj.getStudent().getStudentId());
    params.put("token", SP4Obj.getToken());
    params.put("autogenicDrillPaperId",autogenicDrillPaperId);
    params.put("type",SPUtils.getInstance().getString("login_type","0"));
    // This request alone allows three retries; the other two allow two.
    OkGo.<EduResponse<List<KonwledgeDetial>>>get("http://api.service.example:8020/autogenicDrill/getKnowledgeDetial")
            .tag(this)
            .retryCount(3)
            .params(params)
            .execute(new JsonCallback<EduResponse<List<KonwledgeDetial>>>() {
                @Override
                public void onSuccess(Response<EduResponse<List<KonwledgeDetial>>> response) {
                    super.onSuccess(response);
                    listener.requestSuccess(response.body());
                }

                @Override
                public void onError(Response<EduResponse<List<KonwledgeDetial>>> response) {
                    listener.requestErr(ExceptionUtils.error(response.getException()));
                }
            });
}
 /*getReportQuestionList*/
public void getReportQuestionList(String autogenicDrillPaperId, final RequestListenerImpl<List<ReportQuestionList>> listener) {

    HttpParams params = new HttpParams();
    params.put("userId", SP4Obj.getStudent().getStudentId());
    params.put("token", SP4Obj.getToken());
    params.put("autogenicDrillPaperId",autogenicDrillPaperId);
    params.put("type",SPUtils.getInstance().getString("login_type","0"));
    // The response carries grouped questions, which the activity flattens into header and item
    // sections.
    OkGo.<EduResponse<List<ReportQuestionList>>>get("http://api.service.example:8020/autogenicDrill/getReportQuestionList")
            .tag(this)
            .retryCount(2)
            .params(params)
            .execute(new JsonCallback<EduResponse<List<ReportQuestionList>>>() {
                @Override
                public void onSuccess(Response<EduResponse<List<ReportQuestionList>>> response) {
                    super.onSuccess(response);
                    listener.requestSuccess(response.body());
                }

                @Override
                public void onError(Response<EduResponse<List<ReportQuestionList>>> response) {
                    listener.requestErr(ExceptionUtils.error(response.getException()));
                }
            });
}

}
