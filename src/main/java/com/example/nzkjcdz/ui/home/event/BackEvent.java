/*
 * Immutable event whose getItem value tells subscribers which tab to show.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 切换首页的标签页:0首页,1找桩
 */
public class BackEvent {
    private int item;

    public BackEvent(int item) {
        this.item = item;
    }

    public int getItem() {
        return item;
    }
}
