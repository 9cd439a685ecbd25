/*
 * Talks to the drill backend over HTTP through OkGo for two operations: fetching drill content and
 * uploading answers. Both read the token and student id from SP4Obj and the login_type preference
 * (default "0"), and send them with the request. On success they hand the whole parsed EduResponse
 * to the listener. On error they pass the listener a value built by ExceptionUtils.error from the
 * exception. The upload is multipart, with one file part per image path.
 */
package com.tellelin.eduplus.view.dotrain;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DoTrainModel implements DoTrainContract.Model {

    @Override
    public void getAccuradrillData(String subjectId, String kpId, final RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        // getStudent() must return a student here, since getStudentId() is called on the result
        // before any request is made.
        String userId = SP4Obj.getStudent().getStudentId();
        String type = SPUtils.getInstance().getString("login_type", "0");
        // A GET request with all five values as query parameters. execute returns at once, and the
        // listener hears from the callback later.
        OkGo.<EduResponse<String>>get("http://api.service.example:8020/accuradrill/getAccuradrillHtml")
                .params("token", token)
                .params("userId", userId)
                .params("subjectId", subjectId)
                .params("kpId", kpId)
                .params("type", type)
                .execute(new JsonCallback<EduResponse<String>>(){

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The body is passed on without checking its status. The presenter decides
                        // what counts as success.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // Network failures and body-parsing failures both arrive here, as an
                        // exception on the response.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void saveAccuradrillAnswer(String answerInfo, Map<String, List<String>> answerMap, final RequestListenerImpl<String> listener) {
        // File parts and the optional learningOrder are collected here and merged after the fixed
        // text fields.
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // each answer image is sent under "<key>,<1-based index>"
        for (Map.Entry<String, List<String>> entry : answerMap.entrySet()) {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            // For example, {"q1": ["/a.jpg", "/b.jpg"]} adds the parts "q1,1" and "q1,2". An empty
            // list adds nothing for that key.
            for (int i = 0; i < value.size(); i++) {
                // Only the path is wrapped here. The file's existence is not checked at this
                // point.
                params.put(key + "," + (i + 1), new File(value.get(i)));
            }

        }
        int mainLearningOrder = SP4Obj.getMainLearningOrder();
        // -1 means no order is stored, and in that case the learningOrder field is left out of the
        // request.
        if(mainLearningOrder!=-1) {
            params.put("learningOrder", mainLearningOrder);
        }

        String type = SPUtils.getInstance().getString("login_type", "0");
        OkGo.<EduResponse<String>>post("http://api.service.example:8020/accuradrill/saveAccuradrillAnswer")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("answerInfo", answerInfo)
                .params("type", type)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
