/*
 * Signs in to the live-class site by posting the 见象 account from the intent as a form body. All
 * WebView setup comes from the parent screen.
 */
package com.tellelin.eduplus.view.fragmentmain;

import android.net.Uri;

/**
 * 见象直播课堂: 用首页取得的见象账号 (extras getJxUserName, getJxPassWord) 登录直播网站.
 * 直播网站是外部服务, 地址为占位地址.
 */
public class JianXiangBrowserActivityy extends SanxiangBrowserActivity {

    private static final String JIANXIANG_LOGIN_URL = "http://live.jianxiang.example/login";

    @Override
    protected void loadPage() {
        toolbar.setTitle("直播课堂");
        // Uri.encode escapes characters such as & and = in the account values, so they cannot
        // split or add form fields.
        String form = "username=" + Uri.encode(getIntent().getStringExtra("getJxUserName"))
                + "&password=" + Uri.encode(getIntent().getStringExtra("getJxPassWord"));
        mWebView.postUrl(JIANXIANG_LOGIN_URL, form.getBytes());
    }
}
