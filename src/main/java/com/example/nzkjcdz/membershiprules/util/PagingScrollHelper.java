/*
 * Makes a RecyclerView snap to one item per swipe with a PagerSnapHelper and reports the position
 * of the snapped item once scrolling stops. setUpRecycleView must run first: it stores the view
 * and its layout manager and installs the snap helper and scroll listener. The other methods use
 * that stored state. Because the listener is added on each setup call, setup is meant to run once
 * per RecyclerView.
 */
package com.example.nzkjcdz.membershiprules.util;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 让RecyclerView一次翻一页(一张会员卡),停下时报告当前页
 */
public class PagingScrollHelper {
    private RecyclerView mRecyclerView;
    /**
     * Cached at setup; it goes stale if the RecyclerView gets a new layout manager until
     * updateLayoutManger is called.
     */
    private RecyclerView.LayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private onPageChangeListener mOnPageChangeListener;

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    public void setUpRecycleView(RecyclerView recycleView) {
        mRecyclerView = recycleView;
        layoutManager = recycleView.getLayoutManager();
        // Attaching fails with IllegalStateException if the RecyclerView already has a different
        // fling listener.
        snapHelper.attachToRecyclerView(recycleView);
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state reports, so one page change per settled scroll; the listener
                // is read at event time, so setting it after setup works.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mOnPageChangeListener != null) {
                    // findSnapView returns null when the list has no children, and then nothing is
                    // reported.
                    View page = snapHelper.findSnapView(layoutManager);
                    if (page != null) {
                        mOnPageChangeListener.onPageChange(layoutManager.getPosition(page));
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    /**
     * RecyclerView换了LayoutManager后调用
     */
    public void updateLayoutManger() {
        // Needs setUpRecycleView first; before that mRecyclerView is null.
        layoutManager = mRecyclerView.getLayoutManager();
    }

    public void scrollToPosition(int position) {
        // Needs setUpRecycleView first; this jumps to the position without animating the scroll.
        mRecyclerView.scrollToPosition(position);
    }
}
