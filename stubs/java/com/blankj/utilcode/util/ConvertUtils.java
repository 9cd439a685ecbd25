// Stand-in for AndroidUtilCode (com.blankj.utilcode): unit and view conversions, written from the project's calls.
package com.blankj.utilcode.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

public final class ConvertUtils {
    private ConvertUtils() {
    }

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static Bitmap view2Bitmap(View view) {
        return ImageUtils.view2Bitmap(view);
    }
}
