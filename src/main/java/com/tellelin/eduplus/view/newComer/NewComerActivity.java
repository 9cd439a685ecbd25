/*
 * Lists newcomer videos: six views, two images and four buttons, each open VideoActivity with a
 * video type of "1" or "2" in an extra. ButterKnife.bind in onInitCircle wires both the fields and
 * the onViewClicked handler, so no tap does anything until it has run. The toolbar's left button
 * closes the screen. The presenter is NewComePresenter, which adds no behavior.
 */
package com.tellelin.eduplus.view.newComer;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.video.VideoActivity;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class NewComerActivity extends XBaseActivity<NewComePresenter> implements NewComeContract.View {
    @BindView(R.id.toolbar)
    SimpleToolBar toolbar;
    @BindView(R.id.iv_video)
    ImageView video;
    @BindView(R.id.btn_down)
    TextView btn_down;
    @BindView(R.id.iv_video1)
    ImageView video1;
    @BindView(R.id.btn_down1)
    TextView btn_down1;
    @BindView(R.id.btn_down2)
    TextView btn_down2;
    @BindView(R.id.btn_down3)
    TextView btn_down3;
    Context me;


    @Override
    public void onInitCircle() {

        ButterKnife.bind(this);
        toolbar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_newcomer;
    }

    /**
     * Each listed id must exist in activity_my_newcomer, or binding fails when onInitCircle runs.
     */
    @OnClick({R.id.btn_down, R.id.btn_down1,
            R.id.btn_down2, R.id.btn_down3, R.id.iv_video,R.id.iv_video1})
    public void onViewClicked(View view) {
        Intent intent;
        // The case picks only the type value: btn_down, btn_down3 and iv_video send "1", while
        // btn_down1, btn_down2 and iv_video1 send "2". Any other id falls through with no action,
        // though the binding routes only these six here.
        switch (view.getId()) {
            case R.id.btn_down:
                // The extra key is the same string in every case; only its value differs. The
                // intent is built from the application context, not the activity.
                intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("com.tellelin.eduplus.newComer.newComerActivity.videotype","1");
                startActivity(intent);
                break;
            case R.id.btn_down1:
                intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("com.tellelin.eduplus.newComer.newComerActivity.videotype","2");
                startActivity(intent);
                break;
            case R.id.btn_down2:
                intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("com.tellelin.eduplus.newComer.newComerActivity.videotype","2");
                startActivity(intent);
                break;
            case R.id.btn_down3:
                intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("com.tellelin.eduplus.newComer.newComerActivity.videotype","1");
                startActivity(intent);
                break;
            case R.id.iv_video:
                intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("com.tellelin.eduplus.newComer.newComerActivity.videotype","1");
                startActivity(intent);
                break;
            case R.id.iv_video1:
                intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("com.tellelin.eduplus.newComer.newComerActivity.videotype","2");
                startActivity(intent);
                break;

        }
    }
}
