/*
 * Fetches one page of training history over HTTP with OkGo and hands the parsed response, or a
 * converted error, to the listener it is given. Query values are read from stored login data and
 * preferences at call time. A subject id saved to preferences is therefore picked up by the next
 * request without passing it in.
 */
package com.tellelin.eduplus.view.trainhistory;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.TrainHistory;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TrainHistoryModel implements TrainHistoryContract.Model {
    @Override
    public void getHistoryInfo(int page, final RequestListenerImpl<List<TrainHistory>> listener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        // Falls back to subject 21 and login type 0 when nothing is stored.
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        httpParams.put("page", page);
        // This page size of 10 must match the activity's rule that a page with fewer than 10 rows
        // is the last one.
        httpParams.put("limit", 10);
        // The request is tagged with this model so OkGo can cancel it by tag. A failed call is
        // retried up to 2 times before onError runs.
        OkGo.<EduResponse<List<TrainHistory>>>get("http://api.learning.example:8020/autogenicDrill/getHistoryList")
                .tag(this)
                .retryCount(2)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<List<TrainHistory>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TrainHistory>>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TrainHistory>>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
