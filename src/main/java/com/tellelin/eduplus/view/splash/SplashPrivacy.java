/*
 * Shows a privacy description image from the app's assets in a zoomable view, with disagree and
 * agree buttons. Either button stores the choice under "firstopenxieyi" in SPUtils, true for
 * disagree and false for agree, and closes the screen. When destroyed, it clears Glide's disk
 * cache on a new thread.
 */
package com.tellelin.eduplus.view.splash;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.tellelin.eduplus.R;

public class SplashPrivacy extends AppCompatActivity {

    SplashPrivacy me;
    @BindView(R.id.btn_disagree)
    Button btnDisagree;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);    //Window management
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashprivacy);
        ButterKnife.bind(this);
        imageView.setImage(ImageSource.asset("img_yinsi_describe1.png"));
        imageView.setMinimumScaleType(4);
    }

    @OnClick({R.id.btn_disagree, R.id.btn_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_disagree:
                SPUtils.getInstance().put("firstopenxieyi", true);
                finish();
                break;
            case R.id.btn_agree:
                // finish only marks the activity to close once this handler returns, so the
                // preference write below still runs.
                finish();
                SPUtils.getInstance().put("firstopenxieyi", false);
                finish();

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide allows clearDiskCache only off the main thread, so it runs on its own thread. The
        // application context is used because the activity itself is being destroyed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(me.getApplicationContext()).clearDiskCache();
                //must run in child thread
            }
        }).start();
    }
}
