/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), written from the project's calls. WeChat
 * sign-in, pay and share are outside services, so this only lets the app's flows run: sign-in
 * answers with a local signed-in identity, pay answers unpaid (cancelled), share answers cancelled.
 */
package com.tencent.mm.opensdk.modelmsg;

/** A shared message: its content object and thumbnail bytes. */
public class WXMediaMessage {
    public interface IMediaObject {
    }

    public byte[] thumbData;
    public IMediaObject mediaObject;
}
