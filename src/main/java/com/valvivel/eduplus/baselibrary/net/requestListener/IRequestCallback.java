package com.valvivel.eduplus.baselibrary.net.requestListener;

/**
 * The outcomes of a server reply, one method each; IRequestCallbackImpl calls the one the reply's
 * code names.
 */
public interface IRequestCallback<T> {
    void onSuccess(String msg, T data);

    void onFail_0(String msg, T data);

    void onAuthenticationFailed_1(String msg, T data);

    void onBackgroundProgramError_2(String msg, T data);

    void onIllegalParameter_3(String msg, T data);

    void onNoData_4(String msg, T data);
}
