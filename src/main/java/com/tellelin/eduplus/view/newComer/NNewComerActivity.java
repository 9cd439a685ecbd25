/*
 * Shows a guide web page chosen by the saved login type. The toolbar's left button closes the
 * screen, and its right button opens the newcomer video list in NewComerActivity. All setup runs
 * in onInitCircle, which binds the views before anything touches them.
 */
package com.tellelin.eduplus.view.newComer;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.helper.WebViewHelper;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class NNewComerActivity extends XBaseActivity<NewComePresenter> implements NewComeContract.View {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    Context me;
    private static final String TAG = "NNewComerActivity";

    @Override
    public void onInitCircle() {

        // Must run first: the toolbar and web view fields stay null until bound.
        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 视频指引 (NewComerActivity): 注册与基本操作的视频
        toolbar.setRightIconAndText(0, "视频");
        toolbar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NNewComerActivity.this, NewComerActivity.class));
            }
        });

        Log.d(TAG, "onInitCircle: " + SPUtils.getInstance().getString("login_type","0"));

        // login_type is read with default "0". A value of "0" loads the studentGuide page, "2"
        // loads the teacherGuide page, and any other value, such as "1", loads the parentGuide
        // page.
        String homeUrl = "0".equals(SPUtils.getInstance().getString("login_type","0"))?"http://api.learning-portal.example:54/studentGuide/index.html":"2".equals(SPUtils.getInstance().getString("login_type","0"))?"http://api.learning-portal.example:54/teacherGuide/index.html":"http://api.learning-portal.example:54/parentGuide/index.html";
        // The page is requested before the clients and JavaScript are configured on the same
        // WebView. WebViewHelper is applied last, so anything it sets again overrides the values
        // chosen above.
        mWebView.loadUrl(homeUrl);
        //禁止字体调整
        mWebView.getSettings().setTextZoom(100);
        //禁用密码保存
        mWebView.getSettings().setSavePassword(false);
        //设置handler处理一些网页方面的响应事件,例如JavaScript弹框、网站图标、网站风格等。
        mWebView.setWebChromeClient(new WebChromeClient());
        //设置handler处理一些页面通知给应用的事件,例如加载超时网页、处理按键事件等。
        mWebView.setWebViewClient(new WebViewClient());
        //支持js脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        //支持DOM 存储
        mWebView.getSettings().setDomStorageEnabled(true);

        //进行更详细的设置
        WebViewHelper.setWebviewSetting(mWebView);

    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_nnewcomer;
    }
}
