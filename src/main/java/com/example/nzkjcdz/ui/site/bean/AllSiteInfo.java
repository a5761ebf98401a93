/*
 * Gson response model for the station list: a result code plus station records whose public fields
 * are filled by matching JSON key names, so renaming a field stops that value from being parsed.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

/**
 * 电站列表(queryStationPileDatil)的返回。价格是以分计的字符串,x为经度,y为纬度
 */
public class AllSiteInfo {
    /**
     * SiteListFragment1 hands stationList to its adapter only when this is 0.
     */
    public int failReason;
    public ArrayList<SiteInfo> stationList;

    public static class SiteInfo {
        /**
         * Nearly every value is kept as a string, including counts, scores and prices, so callers
         * must parse them and cope with empty text.
         */
        public String name;
        public String distance;
        public String stationAddress;
        public String fastFreeCount;
        public String slowFreeCount;
        public String score;
        public String servicePrice;
        public String eletrPrice;
        public boolean hasDiscount;
        public String priceDiff;
        public String discountTime;
        public String appointPrice;
        public String stationdiscount;
        public String subsidy;
        public boolean parkingFlag;
        public boolean izHaveVendingMachine;
        public boolean isauto;
        public String amOpenTime;
        public String amCloseTime;
        public String pmOpenTime;
        public String pmCloseTime;
        public String icon;
        public String x;
        public String y;

        public String getName() {
            return name;
        }

        public String getPriceDiff() {
            return priceDiff;
        }

        public String getAppointPrice() {
            return appointPrice;
        }

        public boolean isHasDiscount() {
            return hasDiscount;
        }

        public String getStationdiscount() {
            return stationdiscount;
        }
    }
}
