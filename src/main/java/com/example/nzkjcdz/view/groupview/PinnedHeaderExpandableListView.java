/*
 * Keeps a header view drawn over the top of an ExpandableListView for the group of the first
 * visible row. Every layout and scroll recomputes that group and has the listener fill the header.
 * The header is then measured and placed, and pushed up as the next group's row arrives.
 * dispatchDraw paints it over the rows, and dispatchTouchEvent keeps gestures that start on it
 * away from them; nothing happens until a listener is set.
 */
package com.example.nzkjcdz.view.groupview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * 分组列表:滑动时当前分组的头固定在顶部,下一组的头到顶时把它推上去。
 * 头的样子和内容由OnHeaderUpdateListener给出。
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /**
         * @return 固定在顶部的头(只建一次,滑动时复用)
         */
        View getPinnedHeader();

        /**
         * 把头显示成firstVisibleGroupPos这一组
         */
        void updatePinnedHeader(View headerView, int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener mHeaderUpdateListener;
    private View mHeaderView;
    /**
     * Group the header shows, or -1 for none; drawing and touch handling skip the header while it
     * is negative.
     */
    private int mHeaderGroup = -1;
    private int mWidthMeasureSpec;
    private OnGroupClickListener mGroupClickListener;
    private boolean mClickHeader;
    private boolean mHeaderTouched;

    public PinnedHeaderExpandableListView(Context context) {
        this(context, null);
    }

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list is its own scroll listener; another setOnScrollListener call would replace it
        // and stop header updates.
        setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        mHeaderUpdateListener = listener;
        // The header is built once here; -1 and requestLayout make the next layout refresh it for
        // the new listener.
        mHeaderView = listener == null ? null : listener.getPinnedHeader();
        mHeaderGroup = -1;
        requestLayout();
    }

    /**
     * @param clickHeader 点固定的头是否算点了它那一组
     */
    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener, boolean clickHeader) {
        setOnGroupClickListener(onGroupClickListener);
        mGroupClickListener = onGroupClickListener;
        mClickHeader = clickHeader;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidthMeasureSpec = widthMeasureSpec;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        refreshHeader();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        refreshHeader();
    }

    /**
     * 头显示第一个可见的组;下一组的头已顶到它时,它跟着上移
     */
    private void refreshHeader() {
        if (mHeaderView == null) {
            return;
        }
        int first = getFirstVisiblePosition();
        // Any child row of group 2 gives 2; an empty list or a row outside the groups gives a
        // negative value, and the header stays hidden.
        mHeaderGroup = getPackedPositionGroup(getExpandableListPosition(first));
        if (mHeaderGroup < 0) {
            return;
        }
        mHeaderUpdateListener.updatePinnedHeader(mHeaderView, mHeaderGroup);
        measureChild(mHeaderView, mWidthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mHeaderView.getMeasuredHeight();
        int top = 0;
        View next = getChildAt(1);
        // Example: with a header height of 60 and the second visible row starting group+1 at top
        // 40, top = -20, so the header spans -20 to 40 and its bottom meets that row.
        if (next != null && getPackedPositionGroup(getExpandableListPosition(first + 1)) == mHeaderGroup + 1
                && next.getTop() < height) {
            top = next.getTop() - height;
        }
        mHeaderView.layout(0, top, mHeaderView.getMeasuredWidth(), top + height);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderView != null && mHeaderGroup >= 0) {
            canvas.save();
            // The header is not a child, so draw paints at the canvas origin; translating by its
            // top puts it where refreshHeader placed it, even partly above the list while it is
            // being pushed.
            canvas.translate(0, mHeaderView.getTop());
            mHeaderView.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * 按在固定的头上的触摸归头(不传给下面的行);抬起时还在头上就算点了这一组
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean onHeader = mHeaderView != null && mHeaderGroup >= 0
                && ev.getY() >= mHeaderView.getTop() && ev.getY() < mHeaderView.getBottom();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHeaderTouched = onHeader;
        }
        if (!mHeaderTouched) {
            return super.dispatchTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && onHeader && mClickHeader) {
            int group = mHeaderGroup;
            // As for a normal group row, a listener returning true consumes the tap; otherwise the
            // group toggles between expanded and collapsed.
            if (mGroupClickListener == null || !mGroupClickListener.onGroupClick(this, mHeaderView, group, getExpandableListAdapter().getGroupId(group))) {
                if (isGroupExpanded(group)) {
                    collapseGroup(group);
                } else {
                    expandGroup(group);
                }
            }
        }
        // Every event of a gesture that began on the header is consumed, so the rows beneath never
        // see it.
        return true;
    }
}
