/*
 * Gson target shared by the carBrand and carBrandType replies. CarTypeFrament reads whichever of
 * brandList or carTypeList is present, and any list absent from a reply stays null.
 */
package com.example.nzkjcdz.ui.personal.bean;

import java.util.ArrayList;

/**
 * 汽车品牌(carBrand的brandList)和一个品牌的车型(carBrandType的carTypeList)
 */
public class CarBrandInfo {
    public int failReason;
    public ArrayList<Brand> brandList;
    public ArrayList<CarType> carTypeList;

    public static class Brand {
        public String brandId;
        public String brandName;
    }

    public static class CarType {
        public String carTypeId;
        public String carTypeName;
    }
}
