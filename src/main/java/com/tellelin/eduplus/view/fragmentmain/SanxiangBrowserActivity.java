/*
 * Hosts a web page under a toolbar with a back arrow. onCreate builds the view and then calls
 * loadPage, which here opens the 三湘阅读 address from the intent and which subclasses override to set
 * their own title and page. Back presses step through the page history before leaving the screen.
 */
package com.tellelin.eduplus.view.fragmentmain;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tellelin.eduplus.R;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;

/**
 * 三湘阅读: 打开首页取得的登录地址 (extra getsanXReading). 见象直播与创客页沿用此网页界面.
 */
public class SanxiangBrowserActivity extends AppCompatActivity {

    /**
     * Both fields are protected so loadPage overrides can set the title and load pages. Both are
     * assigned in onCreate before loadPage runs.
     */
    protected SimpleToolBar toolbar;
    protected WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        toolbar = (SimpleToolBar) findViewById(R.id.toolbar);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView = (WebView) findViewById(R.id.WebView);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        loadPage();
    }

    protected void loadPage() {
        toolbar.setTitle("三湘阅读");
        mWebView.loadUrl(getIntent().getStringExtra("getsanXReading"));
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
