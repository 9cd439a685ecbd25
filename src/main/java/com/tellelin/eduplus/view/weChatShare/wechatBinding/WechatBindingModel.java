/*
 * Sends the WeChat binding request with OkGo and reports the outcome to the presenter's listener.
 * The six form values, plus a login type read from shared preferences, go in one multipart POST.
 * The response body goes to requestSuccess, and a failed call is turned into a message for
 * requestErr.
 */
package com.tellelin.eduplus.view.weChatShare.wechatBinding;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.valvivel.eduplus.baselibrary.net.callback.JsonCallback;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.valvivel.eduplus.baselibrary.utils.ExceptionUtils;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

public class WechatBindingModel implements WechatBindingContract.Model {
    @Override
    public void binding(String name, String pwd, String unionId, String openId, String city, String sex, final RequestListenerImpl<LoginBean> listener) {
        HttpParams params = new HttpParams();
        params.put("username", name);
        // Only the MD5 hex digest of the password is sent, not the typed text.
        params.put("password", EncryptUtils.encryptMD5ToString(pwd));
        params.put("unionId", unionId);
        params.put("openId", openId);
        params.put("city", city);
        params.put("sex", sex);
        // The login type comes from the 'login_type' preference and falls back to "0" when none is
        // stored.
        params.put("type", SPUtils.getInstance().getString("login_type", "0"));

        // The request is tagged with this model so it can be cancelled by tag. OkGo retries a
        // failed call up to three times before onError runs.
        OkGo.<EduResponse<LoginBean>>post("http://api.learning.example:8020/user/userWeChatBinding")
                .isMultipart(true)
                .tag(this)
                .retryCount(3)
                .params(params)
                .execute(new JsonCallback<EduResponse<LoginBean>>() {
                    @Override
                    public void onSuccess(Response<EduResponse<LoginBean>> response) {
                        LogUtils.d(response);
                        listener.requestSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<EduResponse<LoginBean>> response) {
                        // The superclass handler runs first. ExceptionUtils.error then turns the
                        // exception into the text passed to the listener.
                        super.onError(response);
                        listener.requestErr(ExceptionUtils.error(response.getException()));
                        LogUtils.d(response.getException());
                    }
                });
    }
}
