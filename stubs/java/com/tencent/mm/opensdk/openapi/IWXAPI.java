/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls. WeChat
 * sign-in, pay and share are outside services, so this only lets the app's flows run: sign-in
 * answers with a local signed-in identity, pay answers unpaid (cancelled), share answers cancelled.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    /** Sends a request; the answer reaches the app's wxapi entry activity. */
    boolean sendReq(BaseReq req);

    /** Reads an answer from the entry activity's Intent and hands it to handler.onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
