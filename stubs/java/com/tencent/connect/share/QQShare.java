/*
 * Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), written from the
 * project's calls. QQ sign-in and sharing are outside services, so this only lets the app's flows
 * run: sign-in answers with a local signed-in identity, sharing answers cancelled.
 */
package com.tencent.connect.share;

/** Keys and values of the Bundle given to Tencent.shareToQQ. */
public final class QQShare {
    public static final String SHARE_TO_QQ_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QQ_TYPE_IMAGE = 5;
    public static final String SHARE_TO_QQ_IMAGE_LOCAL_URL = "imageLocalUrl";

    private QQShare() {
    }
}
