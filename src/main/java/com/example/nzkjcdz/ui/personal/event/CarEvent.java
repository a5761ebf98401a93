/*
 * Carries the brand and car type chosen in CarTypeFrament over EventBus; it is posted just before
 * that fragment closes.
 */
package com.example.nzkjcdz.ui.personal.event;

/**
 * 选好的汽车品牌和车型(CarTypeFrament发给AddCarFragment)
 */
public class CarEvent {
    public String brandId;
    public String brandName;
    public String carTypeId;
    public String carTypeName;

    public CarEvent(String brandId, String brandName, String carTypeId, String carTypeName) {
        this.brandId = brandId;
        this.brandName = brandName;
        this.carTypeId = carTypeId;
        this.carTypeName = carTypeName;
    }
}
