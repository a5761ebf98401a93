/*
 * Car model data for the renting screens, holding name, brand, an int image value, price and text
 * fields, and a detail url. It is Serializable, so it can travel in fragment arguments, as
 * AppointmentCarDetailsFragment reads it under "carRentingInfo".
 */
package com.example.nzkjcdz.ui.carrenting.bean;

import java.io.Serializable;

/**
 * @description :购车租车实体类
 */
public class CarRentingInfo implements Serializable {

    public String name;  // 车型
    public String brand;  // 品牌
    public int image;
    public String guidancePrice;  // 指导价
    public String subsidy;  // 政策补贴放大文本
    public String purchase;  //购车(放大文本)
    public String rentLoan;  //租车贷款放大文本
    public String url;          //详情链接

    /**
     * The short form sets only name, brand and image and leaves the other fields null.
     */
    public CarRentingInfo(String name, String brand, int image) {
        this.name = name;
        this.brand = brand;
        this.image = image;
    }

    public CarRentingInfo(String name, String brand, int image, String guidancePrice, String subsidy, String purchase, String rentLoan, String url) {
        this.name = name;
        this.brand = brand;
        this.image = image;
        this.guidancePrice = guidancePrice;
        this.subsidy = subsidy;
        this.purchase = purchase;
        this.rentLoan = rentLoan;
        this.url = url;
    }


    /**
     * Prints every field except url.
     */
    @Override
    public String toString() {
        return "CarRentingInfo{" +
                "name='" + name + '\'' +
                ", brand='" + brand + '\'' +
                ", image=" + image +
                ", guidancePrice='" + guidancePrice + '\'' +
                ", subsidy='" + subsidy + '\'' +
                ", purchase='" + purchase + '\'' +
                ", rentLoan='" + rentLoan + '\'' +
                '}';
    }
}
