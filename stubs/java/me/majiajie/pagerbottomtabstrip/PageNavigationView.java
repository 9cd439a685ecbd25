// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip): the bottom navigation bar as a
// plain horizontal LinearLayout; only the View type is used. Written from the project's calls.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PageNavigationView extends LinearLayout {

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
