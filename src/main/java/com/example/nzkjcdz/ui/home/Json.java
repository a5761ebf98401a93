/*
 * Gson target for the failure code and the carousel entries. Through @SerializedName, the field
 * carouselConfigList reads the JSON key "carouselConfigLists". Each entry keeps a type string and
 * an image URL, readable only through getters.
 */
package com.example.nzkjcdz.ui.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 动态活动(queryDynamicsActivity)中的轮播图配置,与BroadcastInfo读同一个回复
 */
public class Json {
    private int failReason;
    @SerializedName("carouselConfigLists")
    private List<CarouselConfigListBean> carouselConfigList;

    public int getFailReason() {
        return failReason;
    }

    public List<CarouselConfigListBean> getCarouselConfigList() {
        return carouselConfigList;
    }

    /**
     * The fields are filled only by Gson, since there are no setters or constructors.
     */
    public static class CarouselConfigListBean {
        private String typeEnum;
        private String imageUrl;

        public String getTypeEnum() {
            return typeEnum;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
