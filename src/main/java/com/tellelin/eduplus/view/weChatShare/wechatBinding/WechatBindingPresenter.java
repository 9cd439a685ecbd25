/*
 * Runs the WeChat binding flow between the view and the model. binding shows the progress dialog,
 * then calls the model with a listener. The listener's success path sorts the server response by
 * status and its error path covers failed requests. Each path ends in bindingSuccess or
 * bindingFail on the view.
 */
package com.tellelin.eduplus.view.weChatShare.wechatBinding;

import com.valvivel.eduplus.baselibrary.net.model.EduResponse;
import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;
import com.tellelin.eduplus.general.RequestSuccessListenerImpl;

import io.xujiaji.xmvp.presenters.XBasePresenter;

public class WechatBindingPresenter extends XBasePresenter<WechatBindingContract.View, WechatBindingModel> implements WechatBindingContract.Presenter {
    @Override
    public void binding(String name, String pwd, String unionId, String openId, String city, String sex) {
        view.showProgressBar();
        model.binding(name, pwd, unionId, openId, city, sex, new RequestListenerImpl<LoginBean>(this) {
            @Override
            protected void onSuccess(EduResponse<LoginBean> response) {
                // The object is not kept: the response is handed to its constructor, and the
                // overrides below decide which view call follows. Only onSuccess passes data on.
                // onFail_0, onAuthenticationFailed_1, onBackgroundProgramError_2 and onNoData_4
                // each forward the server message to bindingFail.
                new RequestSuccessListenerImpl<LoginBean>(response) {
                    @Override
                    protected void onSuccess(String message, LoginBean data) {
                        view.bindingSuccess(data);
                    }

                    @Override
                    protected void onFail_0(String message, LoginBean data) {
                        view.bindingFail(message);
                    }

                    @Override
                    protected void onAuthenticationFailed_1(String message, LoginBean data) {
                        view.bindingFail(message);
                    }

                    @Override
                    protected void onBackgroundProgramError_2(String message, LoginBean data) {
                        view.bindingFail(message);
                    }

                    @Override
                    protected void onNoData_4(String message, LoginBean data) {
                        view.bindingFail(message);
                    }
                };
            }

            @Override
            protected void onErr(String message) {
                view.bindingFail(message);
            }
        });
    }
}
