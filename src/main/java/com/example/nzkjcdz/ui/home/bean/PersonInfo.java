package com.example.nzkjcdz.ui.home.bean;

/**
 * 会员信息(getMemberInfo)
 */
public class PersonInfo {
    public int failReason;
    public String icon;
}
