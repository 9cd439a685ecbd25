/*
 * Submits a student's paper answers as one multipart POST. Objective answers travel as a JSON
 * string field, and each subjective answer image is attached as a file part whose name encodes its
 * question key and position. The stored token, student id and login type are read at call time,
 * and the server's reply goes to the caller's callback.
 */
package com.tellelin.eduplus.view.doexamination;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 作业详情页面 Model 操作网络请求
 */
public class DoExaminationModel implements DoExaminationContract.Model {


    @Override
    public void saveTestResult(String strJsonObjective, String pcId, Map<String, List<String>> answers, JsonCallback<EduResponse<String>> callback) {

        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        boolean hasFile = false;
        // Part names are the key, a comma, the 1-based index and the file extension. For example,
        // key "q3" with paths "/a/b.jpg" and "/a/c.png" yields parts "q3,1.jpg" and "q3,2.png".
        // substring takes everything from the last dot, so a path with no dot starts it at -1 and
        // throws.
        for (Map.Entry<String, List<String>> entry : answers.entrySet())
        {
            String key = entry.getKey();
            List<String> value = entry.getValue();
            // 循环添加图片
            for (int i = 0; i < value.size(); i++)
            {
                String sub = value.get(i).substring(value.get(i).lastIndexOf("."));
                params.put(key + "," + (i + 1) + sub , new File(value.get(i)));
                hasFile = true;
            }
        }
        // hasFile stays false when the map is empty or every list is empty, and it is sent as its
        // own field either way.
        params.put("hasFile", hasFile);
        // login_type falls back to "0" when nothing has been stored under that key.
        PostRequest<EduResponse<String>> postRequest = OkGo
                .<EduResponse<String>>post("http://api.exam-service.example:8020/paper/submitPaper")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("pcId", pcId)
                .params("objective", strJsonObjective)
                .params("type", SPUtils.getInstance().getString("login_type", "0"));
        // The file parts and hasFile are merged after the fixed fields. execute then sends the
        // request asynchronously and reports through callback.
        postRequest.params(params);
        postRequest .execute(callback);


    }
}
