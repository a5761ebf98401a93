/*
 * Stand-in for SmartRefreshLayout 1.x's SimpleMultiPurposeListener (see api/RefreshLayout):
 * told of the pull while the user drags down.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset,
                               int headerHeight, int maxDragHeight) {
    }
}
