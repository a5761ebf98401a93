/*
 * One insurance sub-item with its name and detail text.
 */
package com.example.nzkjcdz.ui.carrenting.bean;

import java.io.Serializable;

/**
 * @description :车险详情
 */

public class CarInsureInfo implements Serializable {
    public String name;         //保险名
    public String detail;       //保险详情
}
