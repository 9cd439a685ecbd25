/*
 * Serves a fixed list of fragments to a ViewPager, with optional page titles. destroyItem is
 * overridden so that pages leaving the offscreen range are not detached and keep their views and
 * state.
 */
package com.tellelin.eduplus.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import io.xujiaji.xmvp.view.base.v4.XBaseFragment;

import java.util.List;

public class BViewPagerAdapter  extends FragmentPagerAdapter {
    List<XBaseFragment> mFragments;
    List<String> mTitles = null;

    public BViewPagerAdapter(FragmentManager fm, List<XBaseFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // getCount tolerates a null list, but this call would throw on one, so a list must be
        // passed whenever pages are shown.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null?0:mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles the position becomes the title, e.g. page 2 is labelled "2". With titles,
        // the list must be at least as long as the fragment list or get throws.
        return mTitles == null?""+position:mTitles.get(position);
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are kept, nothing is destroyed
    }
}
