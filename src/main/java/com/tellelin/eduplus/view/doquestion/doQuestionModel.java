/*
 * Makes the question screen's three network calls with OkGo: it loads book content, uploads
 * answers with files as multipart form data, and creates a new record. Each call reads the token
 * and student id from SP4Obj and the login type from SPUtils, defaulting to "0", and sends them
 * with its own parameters. The calls are asynchronous. On success the parsed EduResponse body goes
 * to listener.requestSuccess; on error the converted exception goes to listener.requestErr.
 */
package com.tellelin.eduplus.view.doquestion;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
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

public class doQuestionModel implements doQuestionContract.Model {
    //获取题目
    @Override
    public void getTestData(String bookId, String isQuestionBook, String beId,int learningOrder, final RequestListenerImpl<String> listener) {
        // A student must already be stored, because getStudentId is called directly on what
        // getStudent returns.
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        // A GET request, so every parameter, the int learningOrder included, is sent as a query
        // parameter.
        OkGo.<EduResponse<String>>get("http://api.product.example:8020/bookShelf/getBookContentNew")
                .params("token", token)
                .params("userId", userId)
                .params("bookId", bookId)
                .params("beId", beId)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .params("learningOrder", learningOrder)
                .params("isQuestionBook",isQuestionBook)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        // JsonCallback's own handling runs first, and only then is the listener
                        // given the body.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // The request's exception is converted by ExceptionUtils.error before it
                        // reaches requestErr.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    //保存测试结果
    @Override
    public void saveTestResult(String bookId, String beId, String subjectId
            , String answerInfo, Map<String, List<String>> answerMap, final RequestListenerImpl<String> listener) {
        // Collects one file part per answer path. An empty answerMap adds none, and then only the
        // text fields are sent.
        HttpParams para = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // For each key, its paths are numbered from 1 in list order.
        for (Map.Entry<String, List<String>> item : answerMap.entrySet()) {
            String key = item.getKey();
            List<String> val = item.getValue();
            for (int i = 0; i < val.size(); i++) {
                // The suffix runs from the last dot to the end, so "/x/p1.jpg" gives ".jpg". A
                // path must contain a dot, since lastIndexOf returns -1 otherwise and
                // substring(-1) throws.
                String suffix = val.get(i).substring(val.get(i).lastIndexOf("."));
                // Part name is key, comma, 1-based position, then suffix. For example, key "q3"
                // with second path "b.png" gives "q3,2.png". Whether the file exists is not
                // checked here.
                para.put(key + "," + (i + 1) + suffix, new File(val.get(i)));
                LogUtils.d(suffix);
            }
        }

        // isMultipart(true) sends the body as multipart form data, so the File values in para
        // travel as file uploads next to the text fields.
        OkGo.<EduResponse<String>>post("http://api.product.example:8020/bookShelf/saveQuestionAnswerNew")
                .isMultipart(true)
                .params("token", token)
                .params("userId", userId)
                .params("subjectId", subjectId)
                .params("answerInfo", answerInfo)
                .params("bookId", bookId)
                .params("beId", beId)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .params(para)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // As with the other calls, this runs on the OkGo callback after the upload
                        // completes.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    //新建记录
    @Override
    public void createNewRecord(String bookId, String beId,final RequestListenerImpl<String> listener) {
        // Same pattern as getTestData, with only the book and element ids besides the shared
        // fields.
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();

        OkGo.<EduResponse<String>>get("http://api.product.example:8020/bookShelf/createNewBookRecord")
                .params("token", token)
                .params("userId", userId)
                .params("bookId", bookId)
                .params("beId", beId)
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The response body is passed on without inspection; the presenter's
                        // listener reads its status.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // A transport or parsing failure ends here, never in requestSuccess.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

}
