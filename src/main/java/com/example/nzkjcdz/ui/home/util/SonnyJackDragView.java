/*
 * Places a view over an activity's content and lets the user drag it. build() adds the view to
 * android.R.id.content with the Builder's size and margins and makes this object its touch
 * listener. Dragging changes only the view's translation; a touch that never passes the touch slop
 * becomes a click on release.
 */
package com.example.nzkjcdz.ui.home.util;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 浮在界面内容上、可拖动的视图(如充电悬浮球);没有拖动时点击照常
 */
public class SonnyJackDragView implements View.OnTouchListener {
    private final Builder builder;
    private float downX;
    private float downY;
    private boolean dragging;

    private SonnyJackDragView(Builder builder) {
        this.builder = builder;
        // Size sets both width and height; the margins position the view because
        // android.R.id.content is a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(builder.size, builder.size);
        params.leftMargin = builder.defaultLeft;
        params.topMargin = builder.defaultTop;
        ViewGroup content = (ViewGroup) builder.activity.findViewById(android.R.id.content);
        content.addView(builder.view, params);
        builder.view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: finger at raw x 300 on a view already translated by 100 gives downX
                // 200; moving to 350 then sets translation 150 if that passes the slop.
                downX = event.getRawX() - v.getTranslationX();
                downY = event.getRawY() - v.getTranslationY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX() - downX;
                float y = event.getRawY() - downY;
                int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                // Once past the slop on either axis, dragging stays true until the next
                // ACTION_DOWN, so small later moves still follow the finger.
                if (dragging || Math.abs(x - v.getTranslationX()) > slop || Math.abs(y - v.getTranslationY()) > slop) {
                    dragging = true;
                    v.setTranslationX(x);
                    v.setTranslationY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Returning true on ACTION_DOWN is what brings this ACTION_UP; without a drag,
                // performClick fires the view's own click listener.
                if (!dragging) {
                    v.performClick();
                } else if (builder.needNearEdge) {
                    View parent = (View) v.getParent();
                    // Snap example: parent 1080 wide, view 100 wide at x 900 has centre 950 > 540,
                    // so translation becomes 1080 minus its right and the view's right edge meets
                    // the parent's.
                    boolean left = v.getX() + v.getWidth() / 2 < parent.getWidth() / 2;
                    v.setTranslationX(left ? -v.getLeft() : parent.getWidth() - v.getRight());
                }
                return true;
        }
        return false;
    }

    public static class Builder {
        private Activity activity;
        private int defaultLeft;
        private int defaultTop;
        private boolean needNearEdge;
        private int size;
        private View view;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setDefaultLeft(int defaultLeft) {
            this.defaultLeft = defaultLeft;
            return this;
        }

        public Builder setDefaultTop(int defaultTop) {
            this.defaultTop = defaultTop;
            return this;
        }

        /** 松手后是否贴到最近的左右边 */
        public Builder setNeedNearEdge(boolean needNearEdge) {
            this.needNearEdge = needNearEdge;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public SonnyJackDragView build() {
            return new SonnyJackDragView(this);
        }
    }
}
