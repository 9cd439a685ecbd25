/*
 * Text view that reports itself as focused at all times, so a marquee ellipsize setting keeps
 * scrolling even when the view never holds real focus; the three constructors only forward to the
 * superclass.
 */
package com.tellelin.eduplus.view.knowledgelist;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 支持跑马灯效果
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 保持高亮
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
