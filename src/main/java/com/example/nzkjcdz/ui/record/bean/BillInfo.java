/*
 * Gson target for the queryBillDetailTwo reply: failReason 0 means success, and billList holds one
 * Bill per list row.
 */
package com.example.nzkjcdz.ui.record.bean;

import java.util.ArrayList;

/**
 * 会员的充电账单(queryBillDetailTwo);金额以分计
 */
public class BillInfo {
    public int failReason;
    public ArrayList<Bill> billList;

    public static class Bill {
        public String billNo;
        public String stationName;
        public String startTime;
        public String power;
        /**
         * Kept as a string; OrderActivity parses it and divides by 100 for display.
         */
        public String money;
    }
}
