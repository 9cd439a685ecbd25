/*
 * Declares the three MVP roles for WeChat binding. The view receives progress, success and failure
 * calls, the presenter exposes one binding request, and the model performs it and reports back
 * through a RequestListenerImpl.
 */
package com.tellelin.eduplus.view.weChatShare.wechatBinding;

import com.tellelin.eduplus.beans.LoginBean;
import com.tellelin.eduplus.general.RequestListenerImpl;

import io.xujiaji.xmvp.contracts.XContract;

public class WechatBindingContract {

    interface View extends XContract.View {

        void bindingSuccess(LoginBean bean);

        void bindingFail(String err);

        void showProgressBar();
    }

    interface Presenter extends XContract.Presenter {
        void binding(String name, String pwd, String unionId, String openId, String city, String sex);
    }

    interface Model extends XContract.Model {

        void binding(String name, String pwd, String unionId, String openId, String city, String sex, RequestListenerImpl<LoginBean> listener);
    }
}
