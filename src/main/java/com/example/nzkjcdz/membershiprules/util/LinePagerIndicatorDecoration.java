/*
 * ItemDecoration that reserves a strip at the bottom of every item and then draws one short line
 * per adapter item, centred horizontally near the bottom of the RecyclerView. The line for the
 * first visible position gets a different colour. Drawing is skipped when the adapter is empty or
 * the layout manager is not a LinearLayoutManager.
 */
package com.example.nzkjcdz.membershiprules.util;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向翻页列表下方的页码指示线,当前页的线高亮
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Screen density converts dp to px; at density 3, lines are 48 px long with 12 px gaps and the
     * strip is 48 px high.
     */
    private final float dp = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (16 * dp);
    private final float itemLength = 16 * dp;
    private final float itemPadding = 4 * dp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePagerIndicatorDecoration() {
        // Stroke 2 dp wide with round caps.
        paint.setStrokeWidth(2 * dp);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (itemCount == 0 || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        // Example at density 2 with 3 items: 32×3 + 8×2 = 112 px, and for a 1080 px wide list
        // startX = (1080 − 112) / 2 = 484.
        float totalLength = itemLength * itemCount + itemPadding * (itemCount - 1);
        float startX = (parent.getWidth() - totalLength) / 2f;
        // Centres the lines vertically in the reserved bottom strip.
        float y = parent.getHeight() - indicatorHeight / 2f;
        // During a swipe with two pages partly visible, the left one counts as active; NO_POSITION
        // (−1) highlights no line.
        int active = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        for (int i = 0; i < itemCount; i++) {
            paint.setColor(i == active ? 0xFF1E88E5 : 0xFFCCCCCC);
            float x = startX + i * (itemLength + itemPadding);
            c.drawLine(x, y, x + itemLength, y, paint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The bottom inset on every item keeps item content clear of the indicator lines.
        outRect.bottom = indicatorHeight;
    }
}
