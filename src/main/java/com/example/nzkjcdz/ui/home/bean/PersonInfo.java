/*
 * Member reply model with public fields; carList holds one CarInfo per vehicle with plate number,
 * brand name and car type name.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.ArrayList;

/**
 * 会员信息(getMemberInfo):姓名、手机号、头像和车辆
 */
public class PersonInfo {
    public int failReason;
    public String icon;
    public String name;
    public String phone;
    public ArrayList<CarInfo> carList;

    public static class CarInfo {
        public String plateno;
        public String brandName;
        public String carTypeName;
    }
}
