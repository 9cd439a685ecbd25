/*
 * Builds a sideways-scrolling row of TextView tabs from a list of titles and keeps one index,
 * currentTab, as the selection. setTabData rebuilds every tab and gives each one a click handler
 * bound to its position. That handler and setCurrentTab both go through updateTabs, which
 * recolours all tabs and posts a smooth scroll that centres the chosen one. The listener is
 * optional and is consulted only on taps.
 */
package com.valvivel.eduplus.baselibrary.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A sideways-scrolling row of text tabs made from a list of titles, one of them selected. A tap
 * on another tab selects it and reports onTabSelect, a tap on the selected one onTabReselect;
 * setCurrentTab selects without reporting.
 */
public class JasonSlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#1E88E5");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    /**
     * Holds the tab TextViews; it is the scroll view's only child and is as wide as its content,
     * so a row wider than the view scrolls.
     */
    private final LinearLayout tabs;
    private OnTabSelectListener listener;
    /**
     * Never checked against the tab count, so an index past the end, or -1, leaves every tab
     * unselected.
     */
    private int currentTab;

    public JasonSlidingTabLayout(Context context) {
        this(context, null);
    }

    public JasonSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches a row narrower than the view to the view's full width.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<String> titles) {
        tabs.removeAllViews();
        // 15 dp of side padding in pixels; at density 2.0 this is 30 px.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Colours the new tabs for the kept currentTab, which setTabData does not reset.
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private void updateTabs() {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setSelected(i == currentTab);
            tab.setTextColor(i == currentTab ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        // getChildAt returns null for an index out of range, including on an empty row, and then
        // no scroll is posted.
        final View selected = tabs.getChildAt(currentTab);
        if (selected != null) {
            // Posted so the scroll runs after layout, when the tab's left edge and the widths are
            // known.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab: in a 1080 px view, a 200 px tab at left 900 scrolls to 900
                    // - (1080 - 200) / 2 = 460; the scroll view clamps targets outside its range.
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
    }
}
