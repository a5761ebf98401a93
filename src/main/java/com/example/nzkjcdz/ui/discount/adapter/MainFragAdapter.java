/*
 * Supplies a ViewPager with pages from a list of fragments. Page n is fragments.get(n) and the
 * page count is the list size. The list reference is stored as given, so later changes to it
 * change what the pager sees.
 */
package com.example.nzkjcdz.ui.discount.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 优惠券页面的ViewPager适配器:每页一个给定的fragment
 */
public class MainFragAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public MainFragAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
