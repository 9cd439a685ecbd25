/*
 * Posts one student's homework marking form to the server and passes the outcome to a
 * RequestListenerImpl. The parameters combine the logged-in user's id, token and login type with
 * the form data and both ids. The request retries up to three times and is tagged with this model.
 */
package com.tellelin.eduplus.view.homeworkmarking.markingdetail;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MarkingDetailModel implements MarkingDetailContract.Model {


    @Override
    public void saveStudentHomeworkDetail(String formInfo, Long studentId, Long homeworkId, final RequestListenerImpl<String> requestListener) {
        HttpParams params = new HttpParams();

        String token = SP4Obj.getToken();
        // uid is the logged-in user, separate from the studentId argument that identifies whose
        // work is marked.
        String uid = SP4Obj.getStudent().getStudentId();

        params.put("userId", uid);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // formInfo is sent exactly as the web page produced it, without parsing.
        params.put("formInfo", formInfo);
        params.put("studentId", studentId);
        params.put("homeworkId", homeworkId);

        OkGo.<EduResponse<String>>post("http://api.school.example:8020/homework/saveStudentReviewi")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The whole envelope is passed on, and the presenter decides success from
                        // its status.
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // Any network or parsing failure reaches the presenter only as a message.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
