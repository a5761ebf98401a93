/*
 * Immutable EventBus message whose flag is fixed at construction.
 */
package com.example.nzkjcdz.ui.personal.event;

/**
 * 让"我的"界面重新加载会员信息
 */
public class RefreshMyEvent {
    public final boolean refresh;

    public RefreshMyEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
