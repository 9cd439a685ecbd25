/*
 * Builds one horizontal row in code from four children in a fixed order: icon, title, right text
 * and an arrow label. The title takes all spare width, which pushes the right text and the arrow
 * to the end. initMine fills every part at once, setRightText changes only the right text, and
 * setOnRootClickListener makes the whole row clickable.
 */
package com.valvivel.eduplus.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One settings row: icon, title, a text on the right and an arrow.
 */
public class MyOneLineView extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView rightText;
    private final TextView arrow;

    public MyOneLineView(Context context) {
        this(context, null);
    }

    public MyOneLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15 dp in pixels, used as the row's padding on every side and, halved, as the gap between
        // icon and title.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(padding / 2, 0, 0, 0);
        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#999999"));
        arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(icon);
        // Width 0 with weight 1 makes the title take all the space left over.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(rightText);
        addView(arrow);
    }

    public void initMine(int iconRes, String textContent, String textRight, boolean showArrow) {
        icon.setImageResource(iconRes);
        title.setText(textContent);
        rightText.setText(textRight);
        // GONE rather than INVISIBLE, so a hidden arrow gives its space to the right text.
        arrow.setVisibility(showArrow ? VISIBLE : GONE);
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /** Reports taps on the whole row; the tag is set on the row so the listener can tell rows apart. */
    public void setOnRootClickListener(final OnRootClickListener listener, int tag) {
        // The int is boxed to an Integer tag; the listener receives this row as its view and can
        // read the tag back with getTag.
        setTag(tag);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRootClick(v);
            }
        });
    }

    public interface OnRootClickListener {
        void onRootClick(View view);
    }
}
