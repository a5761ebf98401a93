/*
 * EventBus event with one private flag and no getter, so subscribers can act only on the event's
 * type.
 */
package com.example.nzkjcdz.ui.scan.event;

/**
 * 返回事件
 */
public class BackEvent {
    private boolean isBack;

    public BackEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
