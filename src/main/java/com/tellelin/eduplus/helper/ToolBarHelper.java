/*
 * One static call that makes the given Toolbar the activity's action bar and sets its title, up
 * arrow and click handlers.
 */
package com.tellelin.eduplus.helper;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

/**
 * Sets a screen's Toolbar up as its action bar: title, back arrow and menu clicks.
 */
public class ToolBarHelper {

    public static void initToolBar(AppCompatActivity activity, Toolbar toolbar, String title,
                                   Toolbar.OnMenuItemClickListener onMenuItemClick, View.OnClickListener onNavigation) {
        toolbar.setTitle(title);
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check before turning on the up arrow.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Set after setSupportActionBar, which takes over the toolbar's menu and navigation
        // handling; set before it, these listeners could be replaced.
        toolbar.setOnMenuItemClickListener(onMenuItemClick);
        toolbar.setNavigationOnClickListener(onNavigation);
    }
}
