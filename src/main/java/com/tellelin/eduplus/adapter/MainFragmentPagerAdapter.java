/*
 * Shows a list of fragments as pager pages by passing it straight to BViewPagerAdapter, with null
 * in place of page titles.
 */
package com.tellelin.eduplus.adapter;

import android.support.v4.app.FragmentManager;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.List;

/**
 * Pages of fragments without titles.
 */
public class MainFragmentPagerAdapter extends BViewPagerAdapter {

    public MainFragmentPagerAdapter(FragmentManager fm, List<XBaseFragment> fragments) {
        super(fm, fragments, null);
    }
}
