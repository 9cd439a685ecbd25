/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls. WeChat
 * sign-in, pay and share are outside services, so this only lets the app's flows run: sign-in
 * answers with a local signed-in identity, pay answers unpaid (cancelled), share answers cancelled.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** Sharing a message to a chat (WXSceneSession) or to Moments (WXSceneTimeline). */
public final class SendMessageToWX {
    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
        }
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
