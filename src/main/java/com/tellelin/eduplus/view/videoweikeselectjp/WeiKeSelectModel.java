/*
 * Fetches this screen's selection list with an HTTP GET and passes the parsed response to the
 * listener. The query combines the stored student id, token and login type with the two ids the
 * caller gives. Success delivers the EduResponse body to requestSuccess. Failure delivers the
 * exception, converted by ExceptionUtils, to requestErr.
 */
package com.tellelin.eduplus.view.videoweikeselectjp;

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

public class WeiKeSelectModel implements WeiKeSelectContract.Model{
    @Override
    public void getWeiKeSelectInfo(String fid,String subject_id, RequestListenerImpl<WeiKeSelect> Listener_XD) {
        HttpParams param = new HttpParams();
        param.put("userId", SP4Obj.getStudent().getStudentId());
        param.put("token", SP4Obj.getToken());
        param.put("fid", fid);
        param.put("subjectId", subject_id);
        // If no login type is stored, "0" is sent.
        param.put("type", SPUtils.getInstance().getString("login_type","0"));

        // Tagged with this model so the request can be cancelled by tag. It is retried up to two
        // more times before onError fires.
        OkGo.<EduResponse<WeiKeSelect>>get("http://api.service.example:8020/weiKeTyVideo/getWeikeTyList")
                .tag(this)
                .retryCount(2)
                .params(param)
                .execute(new JsonCallback<EduResponse<WeiKeSelect>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<WeiKeSelect>> Model) {
                        // The base JsonCallback handling runs before the body is unwrapped and
                        // passed on.
                        super.onSuccess(Model);
                        Listener_XD.requestSuccess(Model.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<WeiKeSelect>> response) {
                        Listener_XD.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }
}
