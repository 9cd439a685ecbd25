/*
 * Sends the testing screen's two OkGo POST requests: a multipart save of an answer together with
 * picture files, and a fetch of adaptive drill questions. Both read the token and the current
 * student from SP4Obj, read the login_type preference (default "0") as type, and tag the request
 * with this model so it can be cancelled by that tag. The save passes the caller's JsonCallback
 * straight to OkGo, while the fetch forwards its results to a RequestListenerImpl.
 */
package com.tellelin.eduplus.view.testingdo;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.AdaptiveDrillQuestions;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DoTestingModel implements DoTestingContract.Model {
    @Override
    public void saveTestResult(String subjectId, String answerInfo, String adQuestionId, String questionId, Map<String, List<String>> contents, JsonCallback<EduResponse<String>> callback) {
        HttpParams params = new HttpParams();

        params.put("token", SP4Obj.getToken());

        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("subjectId", subjectId);
        params.put("adQuestionId", adQuestionId);

        params.put("answerInfo", answerInfo);
        params.put("type", SPUtils.getInstance().getString("login_type","0"));
        String know;
        List<String> listUrls;
        boolean isFile = false;
        for (Map.Entry<String, List<String>> entry : contents.entrySet()) {
            know = entry.getKey();
            listUrls = entry.getValue();
            for (int i = 0; i < listUrls.size() ; i++) {
                String url = listUrls.get(i);
                // The extension keeps its dot and is taken from the last dot anywhere in the path.
                // A path with no dot makes lastIndexOf return -1, and substring(-1) throws
                // StringIndexOutOfBoundsException.
                String ext = url.substring(url.lastIndexOf("."));
                // A part name joins the key, a 1-based index and the extension: key "k" with paths
                // "a/x.jpg" and "b/y.png" yields parts "k,1.jpg" and "k,2.png".
                params.put(know+","+(i+1)+ext,  new File(listUrls.get(i)));
                isFile = true;
            }
        }
        //是否有图
        params.put("hasFile",isFile);

        // isMultipart(true) sends a multipart form even when there are no files; execute returns
        // at once and delivers the parsed response to the callback later.
        PostRequest<EduResponse<String>> post = OkGo.<EduResponse<String>>post("http://api.service.example:8020/adaptiveDrill/saveAdaptivedrillAnswer")
                .tag(this)
                .isMultipart(true)
                .params(params);
        post.execute(callback);
    }
    public void getlistAutogenicDrillQuestions(String subjectId, String knowledgeIds, String isChapter, String gradeId, String editionId, String chapterIds, final RequestListenerImpl<AdaptiveDrillQuestions> requestListener){
        final String token = SP4Obj.getToken();
        final HttpParams params=new HttpParams();
        params.put("token",token);
        params.put("userId",Long.valueOf( SP4Obj.getStudent().getStudentId()));
        // Long.valueOf makes subjectId a number; a non-numeric value throws NumberFormatException
        // here, before the request starts.
        params.put("subjectId", Long.valueOf(subjectId));
        params.put("knowledgeIds",knowledgeIds);
        params.put("isChapter",isChapter);
        params.put("editionId", editionId);
        params.put("gradeId", gradeId);
        params.put("chapterIds",chapterIds);
        params.put("type",SPUtils.getInstance().getString("login_type","0"));

        // retryCount(3) lets OkGo retry a failed call up to three times before onError runs.
        OkGo.<EduResponse<AdaptiveDrillQuestions>>post("http://api.service.example:8020/adaptiveDrill/listAdaptiveDrillQuestions")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<AdaptiveDrillQuestions>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<AdaptiveDrillQuestions>> response) {
                        // JsonCallback's own onSuccess runs first, then the parsed EduResponse
                        // body is passed to the listener unchanged.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<AdaptiveDrillQuestions>> response) {
                        // Failures reach the listener only as whatever ExceptionUtils.error makes
                        // of the response's exception.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }
}
