/*
 * Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the
 * project's calls. QQ sign-in and sharing are outside services, so this only lets the app's flows
 * run: sign-in answers with a local signed-in identity, sharing answers cancelled.
 */
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    /** Answers the local user's profile when the session is valid, else an error. */
    public void getUserInfo(final IUiListener listener) {
        final JSONObject json = new JSONObject();
        try {
            json.put("ret", 0);
            json.put("nickname", "QQ user");
            json.put("gender", "");
            json.put("city", "");
            json.put("figureurl_qq_2", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final boolean valid = token.isSessionValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (valid) {
                    listener.onComplete(json);
                } else {
                    listener.onError(new UiError(-1, "not signed in", null));
                }
            }
        });
    }
}
