/*
 * Reply model for the shop list: failReason and message give the outcome and dataList holds one
 * DataListBean per shop. All server fields are private with getters only; distance is the one
 * public writable field and defaults to 0.0.
 */
package com.example.nzkjcdz.ui.maintenance.bean;

import java.util.List;

/**
 * 维修保养店铺列表(maintenanceInfoSelectList)
 */
public class JsonMaintenance {
    private int failReason;
    private String message;
    private List<DataListBean> dataList;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private int id;
        private String name;
        private String address;
        private String describe;
        private String contactPhone;
        /**
         * Coordinates are kept as the strings received; turning them into numbers for a distance
         * is left to the caller.
         */
        private String longitude;
        private String latitude;
        private String centerImg;
        private String listImg;
        /**
         * 到设备位置的距离(公里),由界面算出,不来自服务器
         */
        public double distance;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getDescribe() {
            return describe;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getCenterImg() {
            return centerImg;
        }

        public String getListImg() {
            return listImg;
        }
    }
}
