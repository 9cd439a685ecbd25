/*
 * Builds the history request from the stored student id, token, subject id and login type, plus a
 * fixed page size and the given page. It sends the request as a GET through OkGo. The response
 * body, or the error turned by ExceptionUtils, is passed to the listener and then on to the
 * presenter.
 */
package com.tellelin.eduplus.view.testinghistory;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.TestingHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TestingHistoryModel implements TestingHistoryContract.Model{

    @Override
    public void getHistoryInfo(int page,final RequestListenerImpl<List<TestingHistory>> listener) {
        //发送请求
        HttpParams params = new HttpParams();
        params.put("userId",SP4Obj.getStudent().getStudentId());
        params.put("token",SP4Obj.getToken());
        // Read at request time, so a subject change takes effect on the next call. "21" is used
        // when none is stored.
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        params.put("type",SPUtils.getInstance().getString("login_type","0"));
        // The activity treats any page shorter than 20 as the last one, so this value and that
        // check must change together.
        params.put("limit","20");//这里固定20
        params.put("page",page);

        // The request is tagged with this model instance so it can be cancelled by tag, and OkGo
        // retries it up to 3 times before reporting an error.
        OkGo.<EduResponse<List<TestingHistory>>>get("http://api.learning.example:8020/adaptiveDrill/getHistory").tag(this).retryCount(3).params(params)
                .execute(new JsonCallback<EduResponse<List<TestingHistory>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TestingHistory>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TestingHistory>>> response) {
                        // A transport or parse error is turned into the value requestErr takes,
                        // which the presenter receives in onErr.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
