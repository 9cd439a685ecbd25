package com.tellelin.eduplus.view.weChatShare;

import io.xujiaji.xmvp.presenters.XBasePresenter;

/**
 * Raw XBasePresenter subclass whose feedback does nothing. The screen's navigation runs entirely
 * in the activity.
 */
public class WechatLoginPresenter extends XBasePresenter implements WechatLoginContract.Presenter {
    @Override
    public void feedback() {

    }
}
