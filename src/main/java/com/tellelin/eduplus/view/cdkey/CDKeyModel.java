/*
 * Performs the two network calls for this screen with OkGo GET requests. Both send the stored
 * token, the student id and the login type as query parameters. On success the whole response
 * envelope is handed to the listener, and the presenter then decides by its status. On failure the
 * exception is turned into a message string.
 */
package com.tellelin.eduplus.view.cdkey;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.CDKey;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class CDKeyModel implements CDKeyContract.Model {

    @Override
    public void getCDKey(RequestListenerImpl<CDKey> listener) {

        String token = SP4Obj.getToken();
        // The user's identity comes from the token and student stored in SP4Obj, so both must be
        // present before this runs.
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        // The login type is read from the default SharedPreferences and falls back to "0" if it
        // was never stored.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // The model is used as the request tag, so these requests can be cancelled together by
        // tag; retryCount(3) lets OkGo retry a failed connection up to three times before onError
        // runs.
        OkGo.<EduResponse<CDKey>>get("http://api.server.example:8020/ThirdPartyCDKey/listThirdPartyCDKeyById")
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<CDKey>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<CDKey>> response) {
                        super.onSuccess(response);

                        // Passes the full envelope on, not just its data, so status codes such as
                        // auth failure or no data are handled in the presenter.
                        listener.requestSuccess(response.body());

                    }

                    @Override
                    public void onError(Response<EduResponse<CDKey>> response) {
                        // Network and parse failures come here and reach the listener only as a
                        // readable message.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                })
        ;
    }

    @Override
    public void cdkeyPayVip(String cdkey, String cdkeyValue,RequestListenerImpl<String> listener) {
        String token = SP4Obj.getToken();
        String userId = SP4Obj.getStudent().getStudentId();
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("token", token);
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));
        // The code arrives already trimmed and upper-cased by the activity.
        params.put("cdkey", cdkey);
        params.put("cdkeyValue", cdkeyValue);

        OkGo.<EduResponse<String>>get("http://api.server.example:8020/cdkey/cdkeyPayVip")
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
                })
        ;
    }
}
