/*
 * Shows one zoomable guide image loaded from the app's assets, under a toolbar whose left button
 * closes the screen. The presenter and model behind it carry no logic, so all behaviour sits in
 * onInitCircle, which binds the views and then configures them.
 */
package com.tellelin.eduplus.view.recommendguide;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;

import io.xujiaji.xmvp.view.base.XBaseActivity;

public class RecommendGuideActivity extends XBaseActivity<RecommendGuidePresenter> implements RecommendGuideContract.View {


    @BindView(R.id.m_simple_ToolBar)
    SimpleToolBar mSimpleToolBar;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;

    @Override
    public void onInitCircle() {
        super.onInitCircle();
        // Binding must come first: until it runs, imageView and mSimpleToolBar are null and the
        // calls below would throw.
        ButterKnife.bind(this);

        imageView.setImage(ImageSource.asset("img_qrcode_describe.jpg"));
        imageView.setMinimumScaleType(4);

        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_recommend_guide;
    }

}
