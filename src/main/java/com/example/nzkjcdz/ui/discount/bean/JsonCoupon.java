/*
 * Models the JSON reply of the couponList request, which Gson fills by reflection. The top level
 * holds a result code and a message, and couponList holds a list of coupon records. Both coupon
 * fragments parse the reply body into this type, check failReason, and then copy
 * couponList.couponData into their adapter's list.
 */
package com.example.nzkjcdz.ui.discount.bean;

import java.util.List;

/**
 * Gson maps keys by field name by default, so each field here must keep the exact spelling of its
 * JSON key. Renaming a field, even to change its case or spelling, stops that key from being read.
 */
public class JsonCoupon {

    /**
     * Read as a result code, where 0 sends the fragments down the success path. A reply without
     * this key leaves the field at the int default of 0, so it counts as success too.
     */
    private int failReason;
    /**
     * Shown in a toast when failReason is non-zero. It stays null when the reply has no such key.
     */
    private String message;
    private int appReason;
    /**
     * Null when the reply has no couponList key; the fragments test for that before they read
     * couponData.
     */
    private CouponListBean couponList;

    public int getAppReason() {
        return appReason;
    }

    public void setAppReason(int appReason) {
        this.appReason = appReason;
    }

    public CouponListBean getCouponList() {
        return couponList;
    }

    public void setCouponList(CouponListBean couponList) {
        this.couponList = couponList;
    }

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class CouponListBean {
        private List<CouponDataBean> couponData;

        public List<CouponDataBean> getCouponData() {
            return couponData;
        }

        public void setCouponData(List<CouponDataBean> couponData) {
            this.couponData = couponData;
        }

        public static class CouponDataBean {
            /**
             * Dates and the enum-like values stay as raw strings; nothing here parses or checks
             * them.
             */
            private String couponStatusEnum;

            private String activityName;
            private String endDate;
            private String couponTypeEnum;
            /**
             * The amount fields are ints, so a fractional JSON number here makes Gson throw and
             * the whole parse fails.
             */
            private int limiBalance;
            private String couponNo;
            private int couponBalace;
            private String useRangeEnum;
            private String startDate;
            private String AvailableSiteName;

            public String getCouponStatusEnum() {
                return couponStatusEnum;
            }

            public void setCouponStatusEnum(String couponStatusEnum) {
                this.couponStatusEnum = couponStatusEnum;
            }

            public String getUseRangeEnum() {
                return useRangeEnum;
            }

            public void setUseRangeEnum(String useRangeEnum) {
                this.useRangeEnum = useRangeEnum;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }

            public String getCouponTypeEnum() {
                return couponTypeEnum;
            }

            public void setCouponTypeEnum(String couponTypeEnum) {
                this.couponTypeEnum = couponTypeEnum;
            }

            public String getActivityName() {
                return activityName;
            }

            public void setActivityName(String activityName) {
                this.activityName = activityName;
            }

            public int getLimiBalance() {
                return limiBalance;
            }

            public void setLimiBalance(int limiBalance) {
                this.limiBalance = limiBalance;
            }

            public String getCouponNo() {
                return couponNo;
            }

            public void setCouponNo(String couponNo) {
                this.couponNo = couponNo;
            }

            public int getCouponBalace() {
                return couponBalace;
            }

            public void setCouponBalace(int couponBalace) {
                this.couponBalace = couponBalace;
            }

            public String getStartDate() {
                return startDate;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public String getAvailableSiteName() {
                return AvailableSiteName;
            }

            public void setAvailableSiteName(String AvailableSiteName) {
                this.AvailableSiteName = AvailableSiteName;
            }
        }
    }
}
