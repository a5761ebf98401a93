/*
 * Response wrapper: status codes and a message, paired with one page of insurance types.
 */
package com.example.nzkjcdz.ui.carrenting.bean;

/**
 * @description :保险返回信息
 */

public class InsuranceInfo {


    public int failReason;
    public String message;
    public int appReason;
    public CarInsureLists carInsureLists;
}
