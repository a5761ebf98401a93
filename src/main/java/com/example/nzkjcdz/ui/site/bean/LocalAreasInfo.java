package com.example.nzkjcdz.ui.site.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 城市列表(cityList)的本地副本
 */
@Entity
public class LocalAreasInfo {
    @Id
    private Long id;
    private String name;
    private String pinyin;
    private double x;
    private double y;

    @Generated
    public LocalAreasInfo(Long id, String name, String pinyin, double x, double y) {
        this.id = id;
        this.name = name;
        this.pinyin = pinyin;
        this.x = x;
        this.y = y;
    }

    @Generated
    public LocalAreasInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return this.pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public double getX() {
        return this.x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return this.y;
    }

    public void setY(double y) {
        this.y = y;
    }
}
