/*
 * Supplies the home ViewPager's pages straight from a list of fragments.
 */
package com.teltevik.sharehotel.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the home screen: one fragment per tab, in list order.
 */
public class MainAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public MainAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the fragment manager holds no fragment for the
        // position, so later changes to the list may not show.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
