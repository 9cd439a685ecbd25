/*
 * Fetches the mistake list for one drill over HTTP and forwards the outcome to the given listener.
 * Credentials come from stored session state, and the body is parsed into a response wrapper
 * around a list of question groups.
 */
package com.tellelin.eduplus.view.testingmistakelist;

import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.TestingMistakeList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.List;

public class TestingMistakeListModel implements TestingMistakeListContract.Model {
    @Override
    public void getMistakeListInfo(String adQuestionId, RequestListenerImpl<List<TestingMistakeList>> requestListener) {
        HttpParams params = new HttpParams();
        // Assumes a stored student and token exist; the student id is sent as "userId".
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("adQuestionId", adQuestionId);
        // Tagged with this model instance and given a retry count of 3 before the error callback
        // runs.
        OkGo.<EduResponse<List<TestingMistakeList>>>get("http://api.example:8020/adaptiveDrill/getMistakeList")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<TestingMistakeList>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<TestingMistakeList>>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<TestingMistakeList>>> response) {
                        // Failures are converted by ExceptionUtils into the listener's error form
                        // instead of passing the raw response on.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
