/*
 * Fetches the wrong-question list with one OkGo GET request. It combines the caller's category and
 * time filters with the student id and token from SP4Obj, and with the subject id and login type
 * from SPUtils. The result, or the error converted by ExceptionUtils, goes to the caller's
 * RequestListenerImpl.
 */
package com.tellelin.eduplus.view.wronglist;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.WrongItem;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class WrongListModel  implements WrongListContract.Model {


    @Override
    public void getMistakeListInfo(String wrongType, String startTime, String endTime, RequestListenerImpl<List<WrongItem>> requestListener) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", SP4Obj.getStudent().getStudentId());
        httpParams.put("token", SP4Obj.getToken());
        // The stored subject id and login type fall back to fixed defaults when absent.
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        httpParams.put("wrongType",wrongType);
        httpParams.put("startTime",startTime);
        httpParams.put("endTime", endTime);
        // Tagged with this model instance, and retried up to three times before onError runs.
        OkGo.<EduResponse<List<WrongItem>>>get("http://api.eduplus.example:8020/wrongQuestion/getWrongItem").tag(this).retryCount(3).params(httpParams).execute(new JsonCallback<EduResponse<List<WrongItem>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<WrongItem>>> response) {
                super.onSuccess(response);
                requestListener.requestSuccess(response.body());
            }

            @Override
            public void onError(Response<EduResponse<List<WrongItem>>> response) {
                // ExceptionUtils.error turns the request's exception into the value requestErr
                // takes.
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }
}
