/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls. WeChat
 * sign-in, pay and share are outside services, so this only lets the app's flows run: sign-in
 * answers with a local signed-in identity, pay answers unpaid (cancelled), share answers cancelled.
 */
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

/** An answer from WeChat: its error code and the transaction of the request it answers. */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String transaction;

    public abstract int getType();

    /** Writes the answer into Intent extras. */
    public void toBundle(Bundle bundle) {
        bundle.putInt("wx_resp_type", getType());
        bundle.putInt("wx_resp_errcode", errCode);
        bundle.putString("wx_resp_transaction", transaction);
    }

    /** Reads back what toBundle wrote. */
    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wx_resp_errcode");
        transaction = bundle.getString("wx_resp_transaction");
    }
}
