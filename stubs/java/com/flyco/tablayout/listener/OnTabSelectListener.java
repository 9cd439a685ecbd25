// Stand-in for FlycoTabLayout (com.flyco.tablayout): tab selection callbacks, written from the project's calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
