package com.valvivel.eduplus.baselibrary.net.requestListener;

import com.tellelin.eduplus.general.RequestSuccessListenerImpl;
import com.valvivel.eduplus.baselibrary.net.model.EduResponse;

/**
 * Hands a reply to the callback's method for its code, through the app's one code table in
 * RequestSuccessListenerImpl. A repeated operation ("207"), which has no method here, counts as a
 * failure. onIllegalParameter_3 is kept for the callers' sake; the code table has no code for it.
 */
public class IRequestCallbackImpl<T> {

    public IRequestCallbackImpl(EduResponse<T> response, final IRequestCallback<T> callback) {
        new RequestSuccessListenerImpl<T>(response) {
            @Override
            protected void onSuccess(String msg, T data) {
                callback.onSuccess(msg, data);
            }

            @Override
            protected void onFail_0(String msg, T data) {
                callback.onFail_0(msg, data);
            }

            @Override
            protected void onAuthenticationFailed_1(String msg, T data) {
                callback.onAuthenticationFailed_1(msg, data);
            }

            @Override
            protected void onBackgroundProgramError_2(String msg, T data) {
                callback.onBackgroundProgramError_2(msg, data);
            }

            @Override
            protected void onNoData_4(String msg, T data) {
                callback.onNoData_4(msg, data);
            }

            @Override
            protected void onRepeatOperation_207(String msg, T data) {
                callback.onFail_0(msg, data);
            }
        };
    }
}
