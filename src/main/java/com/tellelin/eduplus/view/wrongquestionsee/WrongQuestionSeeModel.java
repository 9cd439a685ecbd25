/*
 * Uploads question images in one multipart POST together with the token and student id from SP4Obj
 * and the stored login type, which defaults to "0". Each path in the map becomes a file part, and
 * the outcome reaches the listener either as the response body or as an error converted by
 * ExceptionUtils.
 */
package com.tellelin.eduplus.view.wrongquestionsee;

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

public class WrongQuestionSeeModel implements WrongQuestionSeeContract.Model {

    @Override
    public void saveImg(Map<String,List<String>> map, final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        for (Map.Entry<String, List<String>>item : map.entrySet()) {
            String questionTempId = item.getKey();
            List<String>imgSource = item.getValue();
            // Part names are the question key plus a 1-based index, e.g. key "q7" with two paths
            // gives "q7,1" and "q7,2".
            for (int i = 0; i < imgSource.size(); i++) {
                String path = imgSource.get(i);
                params.put(questionTempId+","+(i+1), new File(path));
            }
        }
        OkGo.<EduResponse<String>>post("http://api.school.example:8020/wrongQuestion/saveStudentResultWrong")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("type", SPUtils.getInstance().getString("login_type","0"))
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // JsonCallback's own success handling runs before the body is passed on.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        // The request exception is turned into the listener's error form, so
                        // failures never reach requestSuccess.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
