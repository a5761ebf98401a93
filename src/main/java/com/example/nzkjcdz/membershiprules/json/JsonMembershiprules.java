/*
 * Holds a membership-rules reply as plain values: a failure code, one rule-info object and a list
 * of entries. Each nested type is a bean of private fields with one getter and one setter apiece.
 * Nothing here checks, converts or copies values: setters store what they are given and getters
 * hand the same value back.
 */
package com.example.nzkjcdz.membershiprules.json;

import java.util.List;

public class JsonMembershiprules {

    /**
     * Stays 0 until set, as every int field in these beans does.
     */
    private int failReason;
    /**
     * Null until set.
     */
    private MemberRuleInfoBean memberRuleInfo;
    /**
     * getList returns this same list object, so edits made through it change what this object
     * holds.
     */
    private List<ListBean> list;

    public int getFailReason() {
        return failReason;
    }

    public void setFailReason(int failReason) {
        this.failReason = failReason;
    }

    public MemberRuleInfoBean getMemberRuleInfo() {
        return memberRuleInfo;
    }

    public void setMemberRuleInfo(MemberRuleInfoBean memberRuleInfo) {
        this.memberRuleInfo = memberRuleInfo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        // Stores the caller's list itself, not a copy.
        this.list = list;
    }

    /**
     * Rule details: integral, an upper and a lower bound, and a packageName.
     */
    public static class MemberRuleInfoBean {

        private int integral;
        private int maximum;
        /**
         * Spelled minmum, and getMinmum and setMinmum share that spelling, so renaming one member
         * alone breaks the pair.
         */
        private int minmum;
        private String packageName;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getMaximum() {
            return maximum;
        }

        public void setMaximum(int maximum) {
            this.maximum = maximum;
        }

        public int getMinmum() {
            return minmum;
        }

        public void setMinmum(int minmum) {
            this.minmum = minmum;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }

    /**
     * One element of list; it carries its own packageName alongside that of MemberRuleInfoBean.
     */
    public static class ListBean {

        private int amountOfReward;
        private int freeSingleCount;
        /**
         * Kept as a String, while the other counts in this bean are int.
         */
        private String memberPoints;
        private String packageName;
        private int serviceChargeRate;

        public int getAmountOfReward() {
            return amountOfReward;
        }

        public void setAmountOfReward(int amountOfReward) {
            this.amountOfReward = amountOfReward;
        }

        public int getFreeSingleCount() {
            return freeSingleCount;
        }

        public void setFreeSingleCount(int freeSingleCount) {
            this.freeSingleCount = freeSingleCount;
        }

        public String getMemberPoints() {
            return memberPoints;
        }

        public void setMemberPoints(String memberPoints) {
            this.memberPoints = memberPoints;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public int getServiceChargeRate() {
            return serviceChargeRate;
        }

        public void setServiceChargeRate(int serviceChargeRate) {
            this.serviceChargeRate = serviceChargeRate;
        }
    }
}
