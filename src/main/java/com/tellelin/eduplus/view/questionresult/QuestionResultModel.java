/*
 * Sends the question result requests with OkGo. Each method reads the token and student id from
 * SP4Obj and the login type from preferences, which defaults to "0". It then issues a GET to a
 * fixed endpoint with query parameters and lets JsonCallback parse the reply into an EduResponse.
 * On success the parsed body goes to requestSuccess. On error, ExceptionUtils.error turns the
 * response's exception into a message for requestErr. Only getTestData and saveResultInfo belong
 * to the contract's Model; the other public methods have the same shape.
 */
package com.tellelin.eduplus.view.questionresult;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.HtmlResult;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class QuestionResultModel implements QuestionResultContract.Model {

    /**
     * Submits Accuradrill results. Unlike saveResultInfo, it also sends subjectId and uses the
     * Accuradrill endpoint.
     */
    public void saveAccuradrillResultInfo(String resuit, String subjectId, RequestListenerImpl<String> requestListener) {

        // An empty HttpParams is merged in after the named parameters. Having no entries, it adds
        // nothing.
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        // Because this is a GET, the result text travels in the query string alongside the token.
        OkGo.<EduResponse<String>>get("http://api.learning.example:8020/accuradrill/submitSelfBatchAccuradrillResult")
                .params("token", token)
                .params("userId", userId)
                .params("subjectId", subjectId)
                .params("result", resuit)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        // The parsed EduResponse is handed over whole, and reading its status is
                        // left to the listener.
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        // Only a message derived from the exception reaches the listener, not the
                        // HTTP response itself.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });

    }

    /**
     * Fetches the result HTML for a book entry. learningOrder is sent as given, including -1 when
     * the activity had no such extra.
     */
    @Override
    public void getTestData(String beId, int learningOrder, String subjectId, RequestListenerImpl<HtmlResult> requestListener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<HtmlResult>>get("http://api.learning.example:8020/bookShelf/getStudentBookResultHtml")
                .params("token", token)
                .params("userId", userId)
                .params("beId", beId)
                .params("learningOrder", learningOrder)
                .params("subjectId", subjectId)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<HtmlResult>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<HtmlResult>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<HtmlResult>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * Sends the book results in json, with token, user and login type added from stored values.
     */
    @Override
    public void saveResultInfo(String json, String subjectId, RequestListenerImpl<String> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<String>>get("http://api.learning.example:8020/bookShelf/submitSelfBatchResult")
                .params("token", token)
                .params("userId", userId)
                .params("result", json)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
    /**
     * Uses the same endpoint as saveResultInfo but also sends subjectId, and puts pageId under the
     * bookId key.
     */
    public void saveResultInfoNew(String json,String subjectId,String pageId, RequestListenerImpl<String> requestListener) {
        HttpParams params = new HttpParams();
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<String>>get("http://api.learning.example:8020/bookShelf/submitSelfBatchResult")
                .params("token", token)
                .params("userId", userId)
                .params("subjectId", subjectId)
                .params("result", json)
                .params("bookId", pageId)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }


    /**
     * Fetches Accuradrill result HTML for the given qlist, which is passed through unchanged.
     */
    public void getAccuradrillData(String qlist,String subjectId, RequestListenerImpl<HtmlResult> requestListener) {

        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        OkGo.<EduResponse<HtmlResult>>get("http://api.learning.example:8020/accuradrill/getAccuradrillResultHtml")
                .params("token", token)
                .params("userId", userId)
                .params("qlist", qlist)
                .params("subjectId", subjectId)
                .params("type", SPUtils.getInstance().getString("login_type", "0"))
                .execute(new JsonCallback<EduResponse<HtmlResult>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<HtmlResult>> response) {
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<HtmlResult>> response) {
                        super.onError(response);
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
