/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry serves.
 * A layout around one scrolling child: pulling down at the top calls the refresh listener, pulling
 * up at the end calls the load-more listener when load-more is on; finishRefresh/finishLoadMore end
 * the state. While the user drags, the child follows the finger at half the distance.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private final int triggerDistance;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private float downY;
    private int dragDirection; // 1 down (refresh), -1 up (load more), 0 none

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    /** Follows the gesture; true once it has become a pull (down at the top, or up at the end). */
    private boolean track(MotionEvent ev) {
        View content = content();
        if (content == null || refreshing || loading) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDirection == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
                dragDirection = 1;
            } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                dragDirection = -1;
            }
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!track(ev)) {
            // keep receiving the gesture when the child did not take the touch
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || ev.getActionMasked() == MotionEvent.ACTION_MOVE;
        }
        View content = content();
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(dy / 2);
                if (dragDirection == 1 && multiPurposeListener != null) {
                    int offset = (int) Math.max(0, dy / 2);
                    // The header argument is always null here, unlike SmartRefreshLayout, which
                    // passes its own header view.
                    multiPurposeListener.onHeaderMoving(null, true, offset / (float) triggerDistance,
                            offset, triggerDistance, 3 * triggerDistance);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The child springs back at once, even when a refresh or load-more starts below;
                // SmartRefreshLayout keeps its header or footer shown until finishRefresh or
                // finishLoadMore is called.
                content.setTranslationY(0);
                int direction = dragDirection;
                dragDirection = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy / 2) >= triggerDistance) {
                    if (direction == 1 && refreshListener != null) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else if (direction == -1 && loadMoreListener != null) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        loading = false;
        return this;
    }
}
