/*
 * A ViewPager whose swipe paging can be switched off. setNoScroll inverts its flag and passes the
 * result to NoScrollViewPager's setPagingEnabled, so true blocks swiping between pages.
 */
package com.example.nzkjcdz.ui.discount.fragment;

import android.content.Context;
import android.util.AttributeSet;

import com.example.nzkjcdz.view.NoScrollViewPager;

/**
 * 可禁止左右滑动的ViewPager
 */
public class MainViewPager extends NoScrollViewPager {

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true时不能滑动切换页面
     */
    public void setNoScroll(boolean noScroll) {
        setPagingEnabled(!noScroll);
    }
}
