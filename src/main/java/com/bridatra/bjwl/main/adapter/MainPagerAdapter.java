/*
 * Feeds a ViewPager with the given fragments, page i showing list element i and the page count
 * equal to the list size. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is
 * resumed; the others stop at started.
 */
package com.bridatra.bjwl.main.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的页面适配器：按给定的顺序展示 Fragment
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;

    public MainPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The list is kept by reference, so later changes to it show up only after the pager is
        // told its data changed.
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
