/*
 * Sends the four message requests to the server as GET calls. Each call carries the logged-in
 * student's id, the saved token and the login type. Each method builds its own parameters,
 * attaches itself as the request tag, allows up to three retries and forwards the outcome to the
 * supplied listener: the parsed response body on success, or an error built from the request's
 * exception on failure. No state is kept between calls.
 */
package com.tellelin.eduplus.view.message;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.MessageList;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class MessageModel implements MessageContract.Model {
    @Override
    public void getMessageListInfo(final RequestListenerImpl<MessageList> listener) {
        HttpParams params = new HttpParams();
        // Student id and token are read from SP4Obj at call time, so each request uses whatever
        // was last stored; login_type falls back to "0" when no value was saved.
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Tagging with this model lets OkGo cancel the request by that tag, and retryCount(3) lets
        // OkGo repeat the call up to three times after a connection failure before onError runs.
        OkGo.<EduResponse<MessageList>>get("http://api.school.example:8020/informations/getInformationsList")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<MessageList>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<MessageList>> response) {
                        // The parent callback runs first, then the whole EduResponse envelope, not
                        // just its data, goes to the listener.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<MessageList>> response) {
                        // Failures reach the listener as the result of ExceptionUtils.error on the
                        // request's exception, not as a response body.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void alreadyRead(String informationsId, final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // The only request with an extra parameter: the id of the message being marked read.
        params.put("informationsId", informationsId);

        OkGo.<EduResponse<String>>get("http://api.school.example:8020/informations/alreadyRead")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void alreadyReadAll(final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Sends the same three parameters as the list request, with no message id.
        OkGo.<EduResponse<String>>get("http://api.school.example:8020/informations/alreadyReadAll")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void InformationsclearAll(final RequestListenerImpl<String> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // Identical in shape to alreadyReadAll; only the endpoint path differs.
        OkGo.<EduResponse<String>>get("http://api.school.example:8020/informations/clearAll")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<String>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<String>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<String>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
