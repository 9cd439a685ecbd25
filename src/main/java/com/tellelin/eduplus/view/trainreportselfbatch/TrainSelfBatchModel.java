/*
 * Builds and sends the screen's HTTP requests with OkGo: two multipart POSTs that save answers or
 * a review result, and two GETs that fetch a drill result or recommendations. Each request takes
 * the token and student id from SP4Obj and the login type from SPUtils, defaulting to "0". The
 * POSTs hand the caller's JsonCallback straight to OkGo, while the GETs wrap a
 * RequestListenerImpl, passing on the body on success or an error built from the exception. The
 * GETs are tagged with this model instance and ask for up to three retries.
 */
package com.tellelin.eduplus.view.trainreportselfbatch;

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
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

public class TrainSelfBatchModel implements TrainSelfBatchContract.Model {

    /**
     * fileList must not be null, and each path must contain a dot, because lastIndexOf returning
     * -1 makes substring(-1) throw before anything is sent.
     */
    @Override
    public void saveTestResult(String subjectId, String answerInfo, String autogenicDrillPaperId,String extraInfo, Map<String, List<String>> fileList, JsonCallback<EduResponse<String>> callback) {
        HttpParams params = new HttpParams();

        String token = SP4Obj.getToken();
        String studentId = SP4Obj.getStudent().getStudentId();
        boolean hasFile = false;
        // Each file is sent under "questionId,index.extension"
        for (Map.Entry<String, List<String>> entry: fileList.entrySet()) {
            String questionId = entry.getKey() ;
            List<String> uploadPicStuList = entry.getValue();
            for (int i = 0; i < uploadPicStuList.size(); i++) {
                String path = uploadPicStuList.get(i);
                // The extension keeps its dot: for question "q7", a second path "/a/photo.jpg"
                // gives ".jpg" and the key "q7,2.jpg"; the index restarts at 1 for each question.
                String extension = path.substring(path.lastIndexOf("."));
                params.put(questionId + "," +(i+1)+ (extension), new File(uploadPicStuList.get(i)));
                hasFile = true;
            }
        }


        // Is true once any list holds at least one path; an empty map or all-empty lists send
        // false.
        params.put("hasFile",hasFile);

        // Multipart is forced, so the form is multipart even when no file was added; the file
        // parts collected above are merged in last.
        PostRequest request = OkGo.post("http://api.service.example:8020/adaptiveDrill/saveAdaptivedrillAnswer")
                .isMultipart(true)
                .params("token", token)
                .params("userId", studentId)
                .params("subjectId", subjectId)
                .params("autogenicDrillPaperId", autogenicDrillPaperId)//提交回想试卷的id
                .params("answerInfo", answerInfo)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params(params);

        // Runs asynchronously; the result arrives only through the callback.
        request.execute(callback);

    }

    /**
     * userId is parsed with Long.valueOf, so a non-numeric student id throws NumberFormatException
     * before the request is built; subjectId comes from preferences, defaulting to "21".
     */
    @Override
    public void saveReviewi(String result, String autogenicDrillPaperId, JsonCallback<EduResponse<String>> callback) {
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();

        PostRequest request = OkGo.post("http://api.service.example:8020/autogenicDrill/saveReviewiInfo")
                .isMultipart(true)
                .params("token", token)
                .params("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()), new boolean[0])
                .params("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"))
                .params("autogenicDrillPaperId", autogenicDrillPaperId)//提交回想试卷的id
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params("result", result)
                .params(params);

        request.execute(callback);

    }


    /**
     * Fetches the drill result for one question type and paper; both outcomes go to
     * requestListener rather than a JsonCallback.
     */
    public void getNonchoiceSelfBatch(String questionType, String autogenicDrillPaperId, RequestListenerImpl<NonchoiceSelfBatch> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("token", token, new boolean[0]);
        params.put("questionType", questionType, new boolean[0]);
        params.put("autogenicDrillPaperId", autogenicDrillPaperId, new boolean[0]);
        params.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()), new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // Tagging with this model lets every request it starts be cancelled together by tag.
        GetRequest tag = OkGo.get("http://api.service.example:8020/autogenicDrill/getAutogenicDrillResult").tag(this);
        // OkGo retries up to three times before the error path runs.
        tag
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<NonchoiceSelfBatch>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<NonchoiceSelfBatch>> response) {
                        super.onSuccess(response);
                        // The whole EduResponse is passed on; the listener decides from its
                        // contents whether the call succeeded.
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<NonchoiceSelfBatch>> response) {
                        // A network or parse failure reaches the listener as the error
                        // ExceptionUtils builds from the exception.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }

                });
    }
    /**
     * Fetches recommendations for a question, knowledge point and chapter; subjectId comes from
     * preferences, defaulting to "21", and the request flow matches getNonchoiceSelfBatch.
     */
    public void weiKeRecommend(String questionId, String kpId,String chId, RequestListenerImpl<RecWeiKeAndBook> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams params = new HttpParams();
        params.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()), new boolean[0]);
        params.put("token", token, new boolean[0]);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        params.put("subjectId", SPUtils.getInstance().getString("sp_subject_id_info", "21"));
        params.put("questionId", questionId, new boolean[0]);
        params.put("kpId", kpId, new boolean[0]);
        params.put("chId", chId, new boolean[0]);
        GetRequest tag = OkGo.get("http://api.service.example:8020/weiKeVideo/weiKeRecommend").tag(this);
        tag
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<RecWeiKeAndBook>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<RecWeiKeAndBook>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<RecWeiKeAndBook>> response) {
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }

                });
    }
}
