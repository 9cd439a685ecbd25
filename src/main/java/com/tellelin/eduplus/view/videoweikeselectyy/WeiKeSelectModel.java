/*
 * Fetches one level of the WeiKeSelect list with an OkGo HTTP GET and hands the result to the
 * caller's listener. The query carries the stored student id and token, the requested parent fid,
 * and a login type read from preferences. On success the whole EduResponse body goes to
 * requestSuccess. On error the request's exception is converted by ExceptionUtils.error and passed
 * to requestErr.
 */
package com.tellelin.eduplus.view.videoweikeselectyy;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.WeiKeSelect;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class WeiKeSelectModel implements WeiKeSelectContract.Model {
    @Override
    public void getWeiKeSelectInfo(String fid,String id, RequestListenerImpl<WeiKeSelect> listener) {
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("fid",fid);
        // Falls back to "0" when no login type has been saved.
        String type = SPUtils.getInstance().getString("login_type", "0");
        params.put("type", type);
        // The request is tagged with this model instance so OkGo can cancel it by tag, and
        // retryCount(2) lets OkGo try again up to twice before onError runs.
        OkGo.<EduResponse<WeiKeSelect>>get("http://api.product.example:8020/weiKeEnglishVideo/getWeikeEnglishList")
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<WeiKeSelect>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<WeiKeSelect>> response) {
                        // Runs JsonCallback's own success handling before the listener is
                        // notified.
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<WeiKeSelect>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
