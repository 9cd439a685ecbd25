/*
 * Builds and sends the screen's two HTTP POST requests with OkGo. One fetches drill questions and
 * hands the parsed response to a RequestListenerImpl. The other uploads the answers and image
 * files as a multipart form and passes the caller's JsonCallback straight to OkGo. Both read the
 * token and the student id from SP4Obj and the login type from SPUtils, with "0" used when none is
 * stored.
 */
package com.tellelin.eduplus.view.traindo;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.AutogenicDrillQuestions;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * XMVP
 */

public class TrainDoModel implements TrainDoContract.Model {

    /**
     * Long.valueOf throws NumberFormatException when subjectId or the stored student id is not a
     * whole number, before any request is sent.
     */
    public void getlistAutogenicDrillQuestions(String subjectId, String autogenicKnowledgeIds, String isChapter, String uploadType, String showSolution, String chapterIds,String totalMark,String difficulty,String autogenearDrillType,String selectedQuestions, RequestListenerImpl<AutogenicDrillQuestions> requestListener) {
        String token = SP4Obj.getToken();
        HttpParams httpParams = new HttpParams();
        httpParams.put("token",token);
        httpParams.put("userId", Long.valueOf(SP4Obj.getStudent().getStudentId()));
        httpParams.put("subjectId", Long.valueOf(subjectId));
        httpParams.put("isChapter", isChapter);
        // Edition and grade are always sent as 1, whatever the caller passes.
        httpParams.put("editionId",1);
        httpParams.put("gradeId",1);
        // Only isChapter equal to "1" sends chapterIds as pointIds. Any other value, null
        // included, sends the knowledge ids; the null check comes first so a null isChapter cannot
        // throw.
        if (isChapter != null && isChapter.equals("1")) {
            httpParams.put("pointIds", chapterIds);
        }else{
            httpParams.put("pointIds", autogenicKnowledgeIds);
        }
        httpParams.put("totalMark", totalMark);
        httpParams.put("difficulty", difficulty);
        httpParams.put("pointCover", autogenearDrillType);
        httpParams.put("questionList", selectedQuestions);
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        httpParams.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // The request is tagged with this model instance, so OkGo can cancel it by that tag, and a
        // failed attempt is retried up to three more times before onError runs.
        OkGo.<EduResponse<AutogenicDrillQuestions>>post("http://api.eduservice.example:8020/autogenicDrill/listAutogenicDrillQuestions")
                .tag(this)
                .retryCount(3)
                .params(httpParams)
                .execute(new JsonCallback<EduResponse<AutogenicDrillQuestions>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<AutogenicDrillQuestions>> response) {
                        // The parent JsonCallback handling runs first, then the whole EduResponse
                        // body goes to the listener unchanged.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<AutogenicDrillQuestions>> response) {
                        // Failures reach the listener as the message that ExceptionUtils.error
                        // builds from the request's exception.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void saveTestResult(String subjectId, String answerInfo, String paperId, Map<String,List<String>> imgPaths,JsonCallback<EduResponse<String>> callback){
        HttpParams httpParams = new HttpParams();
        String token=SP4Obj.getToken();
        String studentId=SP4Obj.getStudent().getStudentId();
        boolean hasFile=false;
        for(Map.Entry<String,List<String>> entry : imgPaths.entrySet()){
            String key = entry.getKey();
            List<String> paths=entry.getValue();
            // Part names join the map key, a 1-based index and the file extension; for key "q3"
            // and paths ["a.jpg", "b.png"] the parts are "q3,1.jpg" and "q3,2.png".
            for(int i=0;i<paths.size();i++){
                // Each path must contain a dot. The extension is taken from the last dot onward,
                // dot included.
                String extName = paths.get(i).substring(paths.get(i).lastIndexOf("."));
                httpParams.put(key+","+ String.valueOf(i + 1) + extName, new File(paths.get(i)));
                hasFile=true;
            }
        }
        // hasFile is true only when at least one list holds a path; an empty map or only empty
        // lists sends false.
        httpParams.put("hasFile", hasFile);
        String url = "http://api.eduservice.example:8020/autogenicDrill/saveStudentResult";
        // Multipart is forced even when there are no files, so the text fields always go as form
        // parts, with the file parts added from httpParams.
        OkGo.<EduResponse<String>>post(url)
                .isMultipart(true)
                .params("token",token)
                .params("userId",studentId)
                .params("subjectId",subjectId)
                .params("autogenicDrillPaperId", paperId)
                .params("answerInfo",answerInfo)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params(httpParams)
                .execute(callback);
    }

}
