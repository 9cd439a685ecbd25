/*
 * Shows the about screen: the toolbar's left button closes it, and the version label shows the
 * installed app's version name after a "V".
 */
package com.tellelin.eduplus.view.aboutUs;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.tellelin.eduplus.R;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;

//关于我们
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ((SimpleToolBar) findViewById(R.id.toolbar)).setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本 V" + AppUtils.getAppVersionName());
    }
}
