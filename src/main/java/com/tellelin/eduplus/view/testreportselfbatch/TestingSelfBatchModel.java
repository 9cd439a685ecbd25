/*
 * Sends the screen's requests through OkGo, filling each one with the token and student id read
 * from SP4Obj and the login type from SPUtils, which defaults to "0". The two save calls post
 * multipart forms and leave response handling to the JsonCallback the caller passes in. The two
 * fetch calls build their own callback, which forwards the parsed body or an error message to a
 * RequestListenerImpl. No state is kept between calls, and each request reads the stored
 * credentials afresh.
 */
package com.tellelin.eduplus.view.testreportselfbatch;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.NonchoiceSelfBatch;
import com.tellelin.eduplus.beans.RecWeiKeAndBook;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TestingSelfBatchModel implements TestingSelfBatchContract.Model{

    @Override
    public void saveTestResult(String status ,String durationSeconds, String adQuestionId, String timeType, Map<String, List<String>> files, JsonCallback<EduResponse<String>> jsonCallback) {
            // Collects one file part per path; files must not be null, and an empty list adds
            // nothing.
            HttpParams httpParams = new HttpParams();
            String token = SP4Obj.getToken();
            String userId = SP4Obj.getStudent().getStudentId();

            boolean hasFile = false;
            for (Map.Entry<String, List<String>> entry : files.entrySet()) {
                String KEY = entry.getKey();
                List<String> paths = entry.getValue();
                // Part names are the map key, a comma, the 1-based index and the file's extension.
                // For example, key img with paths /a/x.jpg and /a/y.png gives parts img,1.jpg and
                // img,2.png. Each path must contain a dot, because lastIndexOf returning -1 makes
                // substring throw.
                for (int i = 0; i < paths.size(); i++) {
                   String AFileName = paths.get(i);
                   String substring = AFileName.substring(AFileName.lastIndexOf("."));
                   httpParams.put(KEY + "," + (i + 1) +""+substring, new File(paths.get(i)));
                   hasFile = true;
                }
            }
            // Stays false when files is empty or holds only empty lists, which tells the server
            // that no parts follow.
            httpParams.put("hasFile", hasFile);

        // The status argument goes out as subjectId and durationSeconds as answerInfo, and the
        // file parts are added last. Multipart is forced so the form encoding does not depend on
        // whether any file was added.
        OkGo.<EduResponse<String>>post("http://service.learning.example:8020/adaptiveDrill/saveAdaptivedrillAnswer")
                    .isMultipart(true)//强制使用multipart/form-data表单传递文件
                    .params("token", token)
                    .params("userId", userId)
                    .params("subjectId", status)
                    .params("adQuestionId", adQuestionId)
                    .params("answerInfo", durationSeconds)
                    .params("type", SPUtils.getInstance().getString("login_type", "0"))
                    .params(httpParams)//这里可以上传参数
                    .execute(jsonCallback)
            ;
    }

    @Override
    public void saveReviewi(String result,String adQuestionId,JsonCallback<EduResponse<String>> jsonCallback) {
        // userId is parsed to a long here, so a non-numeric student id throws
        // NumberFormatException before anything is sent. The subject id comes from stored
        // preferences, with a fixed fallback.
        String token = SP4Obj.getToken();
        HttpParams httpParams = new HttpParams();
        OkGo.<EduResponse<String>>post("http://service.learning.example:8020/adaptiveDrill/saveReviewiInfo")
                .isMultipart(true)//强制使用multipart/form-data表单传递文件
                .params("token", token)
                .params("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()).longValue())
                .params("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"))
                .params("adQuestionId", adQuestionId)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .params("result", result)
                .params(httpParams)//这里可以上传参数
                .execute(jsonCallback);
    }


    public void getNonchoiceSelfBatch(String questionType,String adQuestionId,
                                      RequestListenerImpl<NonchoiceSelfBatch> requestListenerImpl) {
        String token = SP4Obj.getToken();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        httpParams.put("questionType",questionType);
        httpParams.put("adQuestionId",adQuestionId);
        httpParams.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()).longValue());
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Tagged with this model so pending requests can be cancelled by tag, and retried up to
        // three times.
        OkGo.<EduResponse<NonchoiceSelfBatch>>post("http://service.learning.example:8020/adaptiveDrill/getNonchoiceSelfBatch")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<NonchoiceSelfBatch>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<NonchoiceSelfBatch>> response) {
                        super.onSuccess(response);
                    // The whole EduResponse is forwarded, and judging its status is left to the
                    // listener.
                    requestListenerImpl.requestSuccess(response.body());
                    }
                    @Override
                    public void onError(Response<EduResponse<NonchoiceSelfBatch>> response) {
                        // ExceptionUtils turns the exception into a message before it reaches the
                        // listener.
                        requestListenerImpl.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }

    public void weiKeRecommend(String questionId,String kpId,String chId, RequestListenerImpl<RecWeiKeAndBook> requestListenerImpl){
        String token = SP4Obj.getToken();
        HttpParams httpParams = new HttpParams();
        httpParams.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()).longValue());
        httpParams.put("token", token);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        httpParams.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info","21"));
        httpParams.put("questionId",questionId);
        httpParams.put("kpId", kpId);
        httpParams.put("chId", chId);
        // Unlike the other three requests, this one is a GET, so the parameters travel in the
        // query string.
        OkGo.<EduResponse<RecWeiKeAndBook>>get("http://service.learning.example:8020/weiKeVideo/weiKeRecommend")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<RecWeiKeAndBook>>() {

                    @Override
                    public void onSuccess(Response<EduResponse<RecWeiKeAndBook>> response) {
                        super.onSuccess(response);
                        requestListenerImpl.requestSuccess(response.body());
                    }
                    @Override
                    public void onError(Response<EduResponse<RecWeiKeAndBook>> response) {
                        requestListenerImpl.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
