/*
 * Shows a screen with two routes, linking an existing account or registering a new one, and opens
 * the matching activity when either button is tapped, while the toolbar's left button goes back.
 * onCreate must set the layout before initToolBar runs, because every listener is attached to a
 * view looked up in that layout.
 */
package com.tellelin.eduplus.view.myprofile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.valvivel.eduplus.baselibrary.view.SimpleToolBar;
import com.tellelin.eduplus.R;
import com.tellelin.eduplus.view.myprofile.bindold.BindOldActivity;
import com.tellelin.eduplus.view.myprofile.registernew.RegisterNewActivity;

public class BindOrRegisterAccount extends Activity {
    SimpleToolBar mSimpleToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindorregister);
        mSimpleToolBar = (SimpleToolBar) findViewById(R.id.toolbar);
        initToolBar();
    }

    private void initToolBar() {
        mSimpleToolBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindOrRegisterAccount.this.onBackPressed();
            }
        });

        findViewById(R.id.btn_bing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the class is passed to ActivityUtils, so no extras reach the next screen,
                // and this screen is not finished and stays on the back stack.
                ActivityUtils.startActivity(BindOldActivity.class);
            }
        });
        findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(RegisterNewActivity.class);
            }
        });
    }
}
