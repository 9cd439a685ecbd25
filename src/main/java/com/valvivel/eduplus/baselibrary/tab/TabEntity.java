/*
 * Holds one tab's title, fixed when the tab is made, and hands it to the tab layout library
 * through getTabTitle.
 */
package com.valvivel.eduplus.baselibrary.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
