/*
 * Cancel-appointment response holding only an outcome code and message text.
 */
package com.example.nzkjcdz.ui.bespeak.bean;

/**
 * 取消预约(cancelBespeakList)的返回
 */
public class CancelBespeakList {
    public int failReason;
    public String message;
}
