/*
 * EventBus event with one private flag and no getter, so subscribers can act only on the event's
 * type.
 */
package com.example.nzkjcdz.ui.scan.event;

/**
 * 返回事件:收到的界面自己关闭
 */
public class BackScanEvent {
    private boolean isBack;

    public BackScanEvent(boolean isBack) {
        this.isBack = isBack;
    }
}
