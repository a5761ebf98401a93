/*
 * Gson reply for the member's charging status. Each billlist entry gives the busid, pileno and
 * gunno of one running order: the same three values ChargeActivity takes per order.
 */
package com.example.nzkjcdz.ui.scan.bean;

import java.util.ArrayList;

/**
 * 会员充电状态(querMemberStatus):chargeStatus为Free、Charging或Offline,billlist为进行中的订单
 */
public class WhetherIsChargeInfo {
    public int failReason;
    public String chargeStatus;
    public ArrayList<String> billNoList;
    public ArrayList<BillRunBindInfoS> billlist;

    /**
     * Lower-case field names must match the reply keys exactly, because Gson maps by field name.
     */
    public static class BillRunBindInfoS {
        public String busid;
        public String pileno;
        public String gunno;
    }
}
