/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls. WeChat
 * sign-in, pay and share are outside services, so this only lets the app's flows run: sign-in
 * answers with a local signed-in identity, pay answers unpaid (cancelled), share answers cancelled.
 */
package com.tencent.mm.opensdk.constants;

/** Request/response types, as returned by getType(). */
public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
