package com.example.nzkjcdz.ui.carrenting.bean;

/**
 * @description :车险详情
 */

public class CarInsureInfo {
    /**
     * One sub-insurance entry, shown as a name and detail row in the insurance list.
     */
    public String name;         //保险名
    public String detail;       //保险详情
}
