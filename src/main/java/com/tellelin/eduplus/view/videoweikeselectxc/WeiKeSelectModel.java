/*
 * Fetches WeiKeSelect data with an OkGo HTTP GET and passes either the parsed response or an error
 * to the caller's listener. The query combines stored state (student id, token and login type)
 * with the level code that is passed in. The request is tagged with this model instance and is
 * retried up to two times after a failure.
 */
package com.tellelin.eduplus.view.videoweikeselectxc;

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
    public void getWeiKeSelectInfo(String levelCode, String subjectId, final RequestListenerImpl<WeiKeSelect> requestListener) {
        // The login type falls back to "0" when nothing is stored, and it is sent as the type
        // parameter.
        String loginType = SPUtils.getInstance().getString("login_type", "0");
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("fid", levelCode);
        params.put("type", loginType);
        String url = "http://api.learning.example:8020/weiKeXcjwlVideo/getWeikeXcjwlList";
        OkGo.<EduResponse<WeiKeSelect>>get(url)
                .tag(this)
                .retryCount(2)
                .params(params)
                .execute(new JsonCallback<EduResponse<WeiKeSelect>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<WeiKeSelect>> response) {
                        // The base JsonCallback handling runs first, and then the whole
                        // EduResponse is passed on, not just its content.
                        super.onSuccess(response);
                        requestListener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<WeiKeSelect>> response) {
                        // No body reaches the listener on failure; ExceptionUtils.error turns the
                        // exception into the argument that requestErr takes.
                        requestListener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
