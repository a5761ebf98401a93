/*
 * Immutable holder for one home-page function entry, set once through the constructor and read
 * through getters; FunctionAdapter reads the name and icon resource id to fill each cell.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 首页功能块:名称、编号(home_name中的下标)、图标和是否显示
 */
public class FunctionInfo {
    private String name;
    private int id;
    private int imageResId;
    private boolean show;

    public FunctionInfo(String name, int id, int imageResId, boolean show) {
        this.name = name;
        this.id = id;
        this.imageResId = imageResId;
        this.show = show;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getImageResId() {
        return imageResId;
    }
}
