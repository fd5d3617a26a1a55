/*
 * Serves pages from two parallel lists held by reference. getItem and getCount come from the
 * fragments list, and getPageTitle reads the titles list at the same index, so titles must be at
 * least as long as fragments.
 */
package com.fenbetia.vc.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments under a tab strip; the titles pair with the fragments by index.
 */
public class TabLayoutAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabLayoutAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for positions that have no fragment yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count follows the fragment list alone.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
