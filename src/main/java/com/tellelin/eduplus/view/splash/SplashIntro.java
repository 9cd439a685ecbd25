/*
 * Shows a guide web page full screen with a floating button that leaves for MainActivity. The
 * button also stores the current app version code under "firstopencode" and false under
 * "firstopen" in SPUtils. It then finishes, so the guide is not left on the back stack.
 */
package com.tellelin.eduplus.view.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.activitymain.MainActivity;

public class SplashIntro extends AppCompatActivity {

    SplashIntro me;
    @BindView(R.id.WebView)
    BridgeWebView mWebView;
    @BindView(R.id.flb)
    FloatingActionButton floatingActionButton;

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        me = this;

        //no top bar, content over the whole screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(   //set fullscreen whole life
                WindowManager.LayoutParams.FLAG_FULLSCREEN,     //full screen
                WindowManager.LayoutParams.FLAG_FULLSCREEN);    //Window management


        setContentView(R.layout.activity_splashintro);
        ButterKnife.bind(this);
        mWebView.loadUrl("http://api.product.example:54/guide/index.html");
        // Keeps page text at 100% so the system font size setting does not rescale the guide.
        mWebView.getSettings().setTextZoom(100);
        mWebView.getSettings().setSavePassword(false);

    }

    @OnClick({R.id.flb})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.flb:
                startActivity(new Intent(me,MainActivity.class));
                // startActivity only queues the launch, so both preference writes still complete
                // before this method returns and the activity finishes.
                SPUtils.getInstance().put("firstopencode",AppUtils.getAppVersionCode());
                SPUtils.getInstance().put("firstopen",false);
                finish();
                break;
        }
    }
}
