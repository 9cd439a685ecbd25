/*
 * Fetches the video list for one category from the HTTP service chosen by the tag, using the
 * stored student id, token and login type as query parameters. The result is handed to the
 * caller's RequestListenerImpl, either as the parsed EduResponse body or as the error that
 * ExceptionUtils builds from the request's exception.
 */
package com.tellelin.eduplus.view.videoweikexl;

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
import com.lzy.okgo.request.GetRequest;

public class WeiKeVideoModel implements WeiKeVideoContract.Model {




    @Override
    public void getWeiKeSelectInfo(String tag, String fenleiId, String subjectId, RequestListenerImpl<WeiKeSelect> requestListener) {
        // The user id and token come from SP4Obj, so a student must be stored before this is
        // called.
        HttpParams params = new HttpParams();
        params.put("userId", SP4Obj.getStudent().getStudentId());
        params.put("token", SP4Obj.getToken());
        params.put("fid", fenleiId);
        // The login type defaults to "0" when no value has been saved under "login_type".
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // unknown tags fall back to the psychology list
        String getCourseList4LessonUrl = "http://api.videoservice.example:8020/weiKePsychologyVideo/getWeikePsychologyList";
        // The tag picks the endpoint: "xc" and "jp" each have their own list service, and "xl"
        // sets the same psychology URL as the default.
        switch (tag){
            case "xc":
             getCourseList4LessonUrl = "http://api.videoservice.example:8020/weiKeXcjwlVideo/getWeikeXcjwlList";
                break;
            case "jp":
                getCourseList4LessonUrl = "http://api.videoservice.example:8020/weiKeTyVideo/getWeikeTyList";
                break;
            case "xl":
                getCourseList4LessonUrl= "http://api.videoservice.example:8020/weiKePsychologyVideo/getWeikePsychologyList";
                break;
        }

        // The request is tagged with this model instance and retried twice on failure before
        // onError runs.
        GetRequest<EduResponse<WeiKeSelect>> request = OkGo.<EduResponse<WeiKeSelect>>get(getCourseList4LessonUrl)
                .tag(this)
                .retryCount(2)
                .params(params);
        request.execute(new JsonCallback<EduResponse<WeiKeSelect>>() {
            @Override
            public void onSuccess(Response<EduResponse<WeiKeSelect>> response) {
                super.onSuccess(response);
                // The whole EduResponse is passed on, so the presenter decides from its contents
                // whether this counts as success.
                requestListener.requestSuccess(response.body());


            }

            @Override
            public void onError(Response<EduResponse<WeiKeSelect>> response) {
                // Network or parse failures reach the listener as errors and never as a response
                // body.
                requestListener.requestErr(ExceptionUtils.error(response.getException()));
            }
        });
    }
}
