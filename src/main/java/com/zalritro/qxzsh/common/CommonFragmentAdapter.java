/*
 * Serves pages from a caller-built fragment list, reading its size and items on each call.
 */
package com.zalritro.qxzsh.common;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments; page i is fragments.get(i). Pages get
 * setUserVisibleHint as they come into view (several fragments load their data there).
 */
public class CommonFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With this behavior every created page is resumed and visibility arrives only through
        // setUserVisibleHint; the other behavior would resume just the current page and stop those
        // calls.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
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
}
