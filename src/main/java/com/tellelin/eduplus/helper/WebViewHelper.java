package com.tellelin.eduplus.helper;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings the question pages need: JavaScript (the JsBridge handlers), DOM storage, UTF-8 text
 * and a page laid out to the view's width.
 */
public class WebViewHelper {

    public static void setWebviewSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
