package com.tellelin.eduplus.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog showing the given view in the given theme; a width or height above 0 sizes its window
 * in pixels, 0 leaves the theme's size.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int themeResId) {
        super(context, themeResId);
        setContentView(layout);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        getWindow().setAttributes(params);
    }
}
