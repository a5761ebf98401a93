/*
 * Gson reply holding only failReason, where 0 means success; ChargeActivity also reads stop
 * replies into it.
 */
package com.example.nzkjcdz.ui.scan.bean;

/**
 * 订单是否进入充电(queryIsChargeByBusId)的返回
 */
public class IsChargeInfo {
    public int failReason;
}
