/*
 * Declares the two navigation methods the login choice activity implements. It also declares a
 * presenter feedback method and a model loadData method, whose shown implementations are empty.
 */
package com.tellelin.eduplus.view.weChatShare;

import io.xujiaji.xmvp.contracts.XContract;

public class WechatLoginContract {

    interface View extends XContract.View {
        void jumpToBinding();
        void jumpToRegister();
    }

    interface Presenter extends XContract.Presenter {
        public void feedback();
    }

    interface Model extends XContract.Model {
        public void loadData();
    }

}
