package com.tellelin.eduplus.general;

import com.blankj.utilcode.util.ToastUtils;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

import io.xujiaji.xmvp.presenters.XBasePresenter;

/**
 * What a Model hands a request's outcome to: requestSuccess with the reply (passed on to
 * onSuccess), requestErr with a readable message when no reply came (passed on to onErr, which
 * shows it unless the presenter overrides it).
 */
public abstract class RequestListenerImpl<T> {

    /** Made by the presenter that sent the request. */
    public RequestListenerImpl(XBasePresenter presenter) {
    }

    public void requestSuccess(EduResponse<T> response) {
        onSuccess(response);
    }

    public void requestErr(String msg) {
        onErr(msg);
    }

    protected abstract void onSuccess(EduResponse<T> response);

    protected void onErr(String msg) {
        ToastUtils.showShort(msg);
    }
}
