/*
 * Fetches the mistake list of one drill paper for the stored student with an OkGo GET, then passes
 * the parsed EduResponse, or the converted error, to the presenter's listener. User id and token
 * are read from SP4Obj on each call.
 */
package com.tellelin.eduplus.view.trainmistakelist;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.TrainMistakeList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TrainMistakeListModel implements TrainMistakeListContract.Model {

    @Override
    public void getMistakeListInfo(String adQuestionId, RequestListenerImpl<List<TrainMistakeList>> listener) {
        // getStudent() is used without a null check, so a stored student is required.
        String userId = SP4Obj.getStudent().getStudentId();
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("userId", userId, new boolean[0]);
        params.put("token", token, new boolean[0]);
        // The paper id is added exactly as the activity passed it.
        params.put("autogenicDrillPaperId", adQuestionId, new boolean[0]);
        // The request is tagged with this model and retried up to three times before onError is
        // called.
        OkGo.<EduResponse<List<TrainMistakeList>>>get("http://api.edu-service.example:8020/autogenicDrill/getAutogenicDrillMistakeList")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<TrainMistakeList>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TrainMistakeList>>> response) {
                        super.onSuccess(response);
                        // Success here only means a parsed body; the presenter still checks the
                        // response's outcome.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(
                            Response<EduResponse<List<TrainMistakeList>>> response) {
                        // The failure is converted with ExceptionUtils.error before it reaches the
                        // listener.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
