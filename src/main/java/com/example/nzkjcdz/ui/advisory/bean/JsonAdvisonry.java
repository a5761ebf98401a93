/*
 * Read-only holder for a news list response: failReason and message describe the outcome, and
 * dataList holds the entries, which are exposed only through getters.
 */
package com.example.nzkjcdz.ui.advisory.bean;

import java.util.List;

/**
 * 资讯列表(dynamicsActivityModel)
 */
public class JsonAdvisonry {
    private int failReason;
    private String message;
    private List<DataListBean> dataList;

    public int getFailReason() {
        return failReason;
    }

    public String getMessage() {
        return message;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * One entry of dataList. Every field is kept as a string, including publishTime and typeEnum,
     * so callers must do any date or type parsing themselves.
     */
    public static class DataListBean {
        private String linkUrl;
        private String name;
        private String content;
        private String publishTime;
        private String imageUrl;
        private String typeEnum;

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTypeEnum() {
            return typeEnum;
        }
    }
}
