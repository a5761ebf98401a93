/*
 * Plain holder for one charging gun's live state, prices, balances, discount details and flags,
 * all read through public fields. Its only logic is the isBespeakMember accessor and a toString
 * that prints a subset of the fields.
 */
package com.example.nzkjcdz.ui.site.bean;

import java.util.List;

public class TerminalDetailsInfo {

    public boolean izMemberCharge;

    public String stationid;
    public String pileid;
    public String pileno;
    public String gunno;
    public String gunStatus;
    public String soc;
    public String remainTime;
    public String power;
    public String currentMode;
    public String voltage;

    public String electprice;
    public String serviceprice;
    public String subscriptionPrice;
    public String carStopPrice;

    public String startingRestriction;
    public String parkingPriceTimeOutMsg;
    public String accBalance;
    public String availableBalance;
    public String chargeTime;
    public String normalPower;
    public String abnormalPower;
    public List<String> discount;
    /**
     * Boxed Boolean, so unlike the primitive flags it can be null; unboxing it into a boolean
     * while it is null throws NullPointerException.
     */
    public Boolean parkingFlag;



    public String ratedPower;
    public String ratedMaxVoltage;
    public String ratedMinVoltage;
    public String ratedCurrent;


    public  String gunid;
    public  String gunmemberno;

    public boolean izSellerCharge;
    public  String startParkingPriceTimeOutMsg;
    public  String parkingChargingStage;
    public  String parkingChargingUnit;
    public  String gunicon;
    public  boolean bespeakMember;
    public  boolean isNz;
    /**
     * Returns the bespeakMember field unchanged, which is false unless it was set.
     */
    public  boolean isBespeakMember() {
        return bespeakMember;
    }

    public  String discountcount;
    public  String discounttimeend;
    public  String discounttimestart;

    public int failReason;
    public String memberId;
    public String current;
    public String remindingTheAmount;


    public boolean flag;
    public boolean count;


    /**
     * Prints the ids, live readings, prices, balances and powers, with a null discount list shown
     * as null; izMemberCharge and every field declared after parkingFlag are left out.
     */
    @Override
    public String toString() {
        return "TerminalDetailsInfo{" +
                "stationid='" + stationid + '\'' +
                ", pileid='" + pileid + '\'' +
                ", pileno='" + pileno + '\'' +
                ", gunno='" + gunno + '\'' +
                ", gunStatus='" + gunStatus + '\'' +
                ", soc='" + soc + '\'' +
                ", remainTime='" + remainTime + '\'' +
                ", power='" + power + '\'' +
                ", currentMode='" + currentMode + '\'' +
                ", voltage='" + voltage + '\'' +
                ", discount=" + discount +
                ", electprice='" + electprice + '\'' +
                ", serviceprice='" + serviceprice + '\'' +
                ", subscriptionPrice='" + subscriptionPrice + '\'' +
                ", carStopPrice='" + carStopPrice + '\'' +
                ", parkingFlag=" + parkingFlag +
                ", startingRestriction='" + startingRestriction + '\'' +
                ", parkingPriceTimeOutMsg='" + parkingPriceTimeOutMsg + '\'' +
                ", accBalance='" + accBalance + '\'' +
                ", availableBalance='" + availableBalance + '\'' +
                ", chargeTime='" + chargeTime + '\'' +
                ", normalPower='" + normalPower + '\'' +
                ", abnormalPower='" + abnormalPower + '\'' +
                '}';
    }
}
