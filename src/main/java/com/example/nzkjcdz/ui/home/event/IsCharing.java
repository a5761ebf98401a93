/*
 * Event that carries one message string, fixed at construction and read through getMsg.
 */
package com.example.nzkjcdz.ui.home.event;

public class IsCharing {
    private String mMsg;

    public IsCharing(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
