/*
 * Pop-up ad reply model: failReason is the status and dataList holds one DataListBean per ad with
 * its type, image URL, link URL and name; there are no setters, so values come from deserializing
 * the reply.
 */
package com.example.nzkjcdz.ui.home.bean;

import java.util.List;

/**
 * 弹窗广告(dynamicsActivityModel, type 1)
 */
public class JsonShowBanner {
    private int failReason;
    private List<DataListBean> dataList;

    public int getFailReason() {
        return failReason;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public static class DataListBean {
        private String typeEnum;
        private String imageUrl;
        private String linkUrl;
        private String name;

        public String getTypeEnum() {
            return typeEnum;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }
    }
}
