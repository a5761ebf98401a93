/*
 * Booking response carrying just an outcome code and a message.
 */
package com.example.nzkjcdz.ui.bespeakmvp.bean;

/**
 * 预约充电(bespeakGunInfo)的返回
 */
public class BespeakQueryInfo {
    public int failReason;
    public String message;
}
