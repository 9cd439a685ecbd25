/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's calls: a Java
 * handler the page can call by name through BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    /** Handles the page's data; the answer goes back through function.onCallBack. */
    void handler(String data, CallBackFunction function);
}
