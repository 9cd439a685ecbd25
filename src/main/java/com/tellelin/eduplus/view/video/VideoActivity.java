/*
 * Shows a screen that plays one of two fixed videos in a JCVideoPlayerStandard. The choice depends
 * on the VIDEOTYPE extra in the launching intent. The matching title goes on a label and is passed
 * to the player, which starts right away. The back button and lifecycle hooks hand control to the
 * player library so that playback is released when the screen pauses or closes.
 */
package com.tellelin.eduplus.view.video;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import io.xujiaji.xmvp.view.base.XBaseActivity;

/**
 * 视频播放
 */
public class VideoActivity extends XBaseActivity<VideoPresenter> implements VideoContract.View {
    /**
     * The launching intent must put a string under this key. The value "1" selects the first
     * video, and any other value selects the second.
     */
    public static final String VIDEOTYPE = "com.tellelin.eduplus.newComer.newComerActivity.videotype";
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.btn_name)
    TextView btnName;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;

    private JCVideoPlayerStandard playerStandard;
    private String videoUrl;

    private void init(){
        String videoType = getIntent().getStringExtra(VIDEOTYPE);

        String btn_name;
        // The comparison is made on the extra itself, so the intent has to supply VIDEOTYPE for
        // init to run.
        if (videoType.equals("1")){
            videoUrl="http://203.0.113.10:60/sp/002.mp4";
            btn_name="APP注册下载介绍";
        }else {
            videoUrl="http://203.0.113.10:60/sp/001.mp4";
            btn_name="APP基础操作介绍";
        }
        btnName.setText("   "+btn_name);
        //初始化播放器
        playerStandard = findViewById(R.id.playerstandard);
        playerStandard.setUp(videoUrl, 0,btn_name);
        playerStandard.startVideo();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_video;
    }

    @Override
    public void onInitCircle() {
        // Binding must come before init, because init writes to btnName.
        ButterKnife.bind(this);

        init();
        imageView.setMinimumScaleType(4);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoActivity.this.finish();
            }
        });

    }


    @Override
    public void onBackPressed() {
        // A true result means the player library handled the back press itself, so the activity is
        // not finished.
        if (JCVideoPlayerStandard.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback whenever the screen leaves the foreground, not only
        // when it is destroyed.
        JCVideoPlayerStandard.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            JCVideoPlayerStandard.releaseAllVideos();
        } catch (Exception e){
        }
    }
}
