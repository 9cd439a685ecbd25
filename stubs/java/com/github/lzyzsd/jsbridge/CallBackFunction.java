/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), written from the project's calls: carries
 * an answer across the bridge, from the page to Java or from Java to the page.
 */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
