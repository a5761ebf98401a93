/*
 * A ListView subclass that adds no header or footer rows of its own and only records, through two
 * setters, whether pull refresh and pull load are enabled.
 */
package com.example.nzkjcdz.tools.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表;下拉刷新、上拉加载由外层的刷新控件负责,这里只记开关。不加头尾行,点击的position即数据下标
 */
public class XListView extends ListView {
    /**
     * Stays false until setPullRefreshEnable is called.
     */
    private boolean pullRefreshEnable;
    private boolean pullLoadEnable;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }
}
