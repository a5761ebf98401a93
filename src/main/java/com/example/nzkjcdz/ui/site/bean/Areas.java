/*
 * City choice carried by CityEvent, with its coordinates held as doubles.
 */
package com.example.nzkjcdz.ui.site.bean;

/**
 * 选中的城市,x为经度,y为纬度;isHome为首页的城市
 */
public class Areas {
    public boolean isHome;
    public String name;
    public double x;
    public double y;
}
