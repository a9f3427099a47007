/*
 * ViewPager adapter over a fixed list of fragments. getItem returns the caller's own instances,
 * and titles are matched to pages by index.
 */
package com.example.commonlibrary.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of fragments with tab titles; only the page shown is resumed. */
public class XFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public XFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        // Only the current page reaches RESUMED, so the onResume hook in XLazyFragment fires for
        // the page being shown and not for its preloaded neighbours.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or short titles array gives "" instead of throwing. Example: 3 fragments with 2
        // titles leave page index 2 untitled.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
