/*
 * Fetches the main screen's server data over HTTP with OkGo: base data, auto-login, latest
 * version, replacement images and top-level knowledge points. Each method builds one request, and
 * its JsonCallback hands the parsed EduResponse body to the caller's RequestListenerImpl through
 * requestSuccess. For base data and auto-login, failures also reach requestErr as a formatted
 * exception message. Token, student and login type are read from SP4Obj and SPUtils at call time,
 * so they must already be stored before loadAuto or imgReplace run.
 */
package com.tellelin.eduplus.view.activitymain;

import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.BaseDataBean;
import com.tellelin.eduplus.beans.ImgReplace;
import com.tellelin.eduplus.beans.KnowledgePoint;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.beans.Version;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.utils.SP4Obj;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.List;

public class MainActivityModel implements MainActivityContract.Model{

    @Override
    public void loadBaseData(final RequestListenerImpl<BaseDataBean> listener) {
        // With REQUEST_FAILED_READ_CACHE, OkGo tries the network first and falls back to the
        // cached copy only when the request fails. Base data can therefore still load offline if
        // an earlier call succeeded.
        OkGo.<EduResponse<BaseDataBean>>get("http://api.school-service.example:8020/baseData/getBaseData")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<EduResponse<BaseDataBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<BaseDataBean>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<BaseDataBean>> response) {
                        super.onError(response);
                        // ExceptionUtils.error turns the failure into the message string passed to
                        // requestErr.
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    @Override
    public void loadAuto(final RequestListenerImpl<LoginBean> listener) {
        // Credentials come from local storage, and the login type defaults to "0" when no
        // login_type is saved.
        final String Token= SP4Obj.getToken();
        String username= SP4Obj.getStudent().getSUsername();
        OkGo.<EduResponse<LoginBean>>post("http://api.school-service.example:8020/user/autoLogin")
                .params("username",username)
                .params("token",Token)
                .params("type", SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        // Unlike the other callbacks here, this one skips super.onSuccess and
                        // forwards the body directly.
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                    }
                });
    }

    /**
     * app更新
     */
    @Override
    public void appUpdate(final RequestListenerImpl<Version> listener) {
        // This callback overrides only onSuccess, so a failed version request produces no
        // requestErr call on the listener.
        OkGo.<EduResponse<Version>>get("http://api.school-service.example:8020/version/getLatestVersion")
                .execute(new JsonCallback<EduResponse<Version>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<Version>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }
                });
    }

    /**
     * 替换图片更新
     */
    @Override
    public void imgReplace(final RequestListenerImpl<ImgReplace> listener) {
        // Sends the stored student id, token and login type with the image request.
        OkGo.<EduResponse<ImgReplace>>get("http://api.school-service.example:8020/imgReplace/getImg")
                .params("userId",SP4Obj.getStudent().getStudentId())
                .params("token",SP4Obj.getToken())
                .params("type",SPUtils.getInstance().getString("login_type","0"))
                .execute(new JsonCallback<EduResponse<ImgReplace>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<ImgReplace>> response) {
                        super.onSuccess(response);
                        listener.requestSuccess(response.body());
                    }
                });
    }

    /**
     * 获取一级知识点
     */
    @Override
    public void noteKnow(final RequestListenerImpl<List<KnowledgePoint>> listener) {
        // Takes no parameters, and as with the version check only a successful response reaches
        // the listener.
        OkGo.<EduResponse<List<KnowledgePoint>>>get("http://api.school-service.example:8020/baseData/getTopKnowledgePoint").execute(new JsonCallback<EduResponse<List<KnowledgePoint>>>() {
            @Override
            public void onSuccess(Response<EduResponse<List<KnowledgePoint>>> response) {
                super.onSuccess(response);
                listener.requestSuccess(response.body());
            }
        });
    }
}
