/*
 * Gson reply to starting a charge: failReason 0 means success, busId names the new order, and msg
 * carries the reply text.
 */
package com.example.nzkjcdz.ui.scan.bean;

/**
 * 开启充电(startChargeVersionTwo)的返回,busId为订单号
 */
public class StartChargingInfo {
    public int failReason;
    public String busId;
    public String msg;
}
