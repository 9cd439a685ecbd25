/*
 * Sends the two homework requests as OkGo POSTs carrying the logged-in user's id, token and login
 * type, plus each request's own fields. Each call retries up to three times and parses the JSON
 * reply into an EduResponse through JsonCallback. It then hands the body to requestSuccess or, on
 * error, the result of ExceptionUtils.error to requestErr. Both requests are tagged with this
 * model instance, which lets OkGo cancel them by tag.
 */
package com.tellelin.eduplus.view.homeworkmanager;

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

public class HomeWorkManagerModel implements HomeWorkManagerContract.Model {

    @Override
    public void getHomeworkList(Long subjectId, Integer isPublish, RequestListenerImpl<List<HomeworkBean>> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        // login_type falls back to "0" when nothing is stored.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("subjectId", subjectId);
        params.put("isPublish", isPublish);
        // Always asks for page 1 with limit 100, so the list holds at most 100 items.
        params.put("page", 1);
        params.put("limit", 100);
        OkGo.<EduResponse<List<HomeworkBean>>>post("http://api.homework-service.example:8020/homework/listHomework")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<List<HomeworkBean>>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<List<HomeworkBean>>> response) {
                        // super runs first so JsonCallback's own handling happens before the
                        // listener is told.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<List<HomeworkBean>>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void publishHomework(Long homeworkId, RequestListenerImpl<String> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Publishing sends only the homework id besides the user fields; no subject or tab goes
        // with it.
        params.put("homeworkId", homeworkId);
        OkGo.<EduResponse<String>>post("http://api.homework-service.example:8020/homework/homeworkPublishByStartdate")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
