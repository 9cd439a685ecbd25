/*
 * Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the
 * project's calls. QQ sign-in and sharing are outside services, so this only lets the app's flows
 * run: sign-in answers with a local signed-in identity, sharing answers cancelled.
 */
package com.tencent.tauth;

/** Receives the outcome of a QQ call on the main thread. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
