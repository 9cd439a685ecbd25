/*
 * Shows the 创客 site in the shared web screen by overriding only the title and the address that
 * loadPage opens.
 */
package com.tellelin.eduplus.view.fragmentmain;

/**
 * 创客: 打开创客网站 (外部服务, 地址为占位地址).
 */
public class ChuangKeBrowserActivityy extends SanxiangBrowserActivity {

    private static final String CHUANGKE_URL = "http://chuangke.example/";

    @Override
    protected void loadPage() {
        toolbar.setTitle("创客");
        mWebView.loadUrl(CHUANGKE_URL);
    }
}
