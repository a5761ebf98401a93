/*
 * Stand-in for SmartRefreshLayout 1.x's RefreshHeader: the header handed to
 * SimpleMultiPurposeListener.onHeaderMoving. This stand-in draws no header of its own.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here; the library's RefreshHeader declares the header's view and animation methods.
 */
public interface RefreshHeader {
}
