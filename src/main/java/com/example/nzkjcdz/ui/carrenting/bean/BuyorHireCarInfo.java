/*
 * Response wrapper: the status codes failReason and appReason, a message, and one page of business
 * records.
 */
package com.example.nzkjcdz.ui.carrenting.bean;

import java.io.Serializable;

/**
 * @description : 购车租车业务
 */
public class BuyorHireCarInfo implements Serializable {

    public int failReason;
    public String message;
    public int appReason;
    public BusinessInfoLists businessInfoLists;

}
