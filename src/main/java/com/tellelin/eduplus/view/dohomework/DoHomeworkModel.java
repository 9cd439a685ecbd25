/*
 * Uploads a student's homework answers and image files as one multipart POST and reports the
 * result through the given listener. Each image path becomes a file part keyed by its map key plus
 * a 1-based index. The token and student id from SP4Obj and the login type from SharedPreferences
 * are sent alongside.
 */
package com.tellelin.eduplus.view.dohomework;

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
import java.util.Set;

public class DoHomeworkModel implements DoHomeworkContract.Model {

    @Override
    public void saveHomeWorkResult(String answerInfo, Map<String, List<String>> images, String homeworkId, long subjectId, final RequestListenerImpl<String> listener) {

        HttpParams httpParams = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // images must be non-null; an empty map sends no file parts.
        Set<Map.Entry<String, List<String>>> entrySet = images.entrySet();
        for (Map.Entry<String, List<String>> entry:entrySet) {
            String key = entry.getKey();
            List<String> uriList = entry.getValue();
            for (int i=0;i<uriList.size();i++){
                File imgFile = new File(uriList.get(i));
                // Indices start at 1, e.g. key "q3" with two paths gives parts "q3,1" and "q3,2".
                httpParams.put(key+","+(i+1),imgFile);
            }
        }
        // subjectId joins the file parts in the same HttpParams added below.
        httpParams.put("subjectId",subjectId);
        OkGo.<EduResponse<String>>post("http://api.school-portal.example:8020/homework/saveStudentResult")
                .isMultipart(true)
                .params("token", token)
                .params("homeworkId", homeworkId)
                .params("userId", userId)
                .params("answerInfo", answerInfo)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The parsed response body goes to the listener unchanged.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        // The failure's exception is turned into a message by ExceptionUtils.error
                        // before it reaches the listener.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
