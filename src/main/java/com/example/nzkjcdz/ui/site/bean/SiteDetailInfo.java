/*
 * Plain holder for one station's details, with every field public and nearly all values kept as
 * strings. Users of this class parse numbers themselves and must expect null in any field that was
 * never set. The two ArrayList fields stay null until assigned, and the boolean and int fields
 * start as false and 0.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.ArrayList;

public class SiteDetailInfo {

    public String id;
    public String name;
    public String fastFreeCount;
    public String slowFreeCount;
    public String fastTotalCount;
    public String slowTotalCount;
    public String stationAddress;
    public String stationPhone;
    public String servicePrice;
    public String eletrPrice;
    public String status;
    public String startingRestriction;
    public String isSelfServiceStation;
    public String chargePrice;
    public String subsidy;
    public boolean parkingFlag;
    public String parkingPrice;
    public ArrayList<String> PreferentialDescription;
    public String discountcount;
    public String serviceUnit;
    public String parkingChargingMode;
    public String parkingChargingStage;
    public String x;
    public String y;
    public String isCollected;
    public String score;
    public int failReason;
    public String parkdisply;
    public boolean count;
    public ArrayList<String> stationImages;
    public String appointPrice;
    public String amOpenTime;
    public String amCloseTime;
    public String pmOpenTime;
    public String pmCloseTime;
    public String outstripPrice;
    public String lowestParkingPrice;
    public String parkingChargingUnit;
    public String successfulChargingTimes;
    public String discounttimeend;
    public String discounttimestart;
}
