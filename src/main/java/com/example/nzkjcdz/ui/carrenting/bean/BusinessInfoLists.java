/*
 * Holds one page of buy-or-rent business records: the paging counters pageIndex, pageSize,
 * pageCount and recordCount sit beside dataList. Each DataList entry carries the car type, brand,
 * description, image URL and scheme text that BuyorHireCarAdapter shows, plus state and timestamp
 * fields.
 */
package com.example.nzkjcdz.ui.carrenting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description :购车租车业务数据
 */
public class BusinessInfoLists implements Serializable {

    public int pageIndex;
    public int pageSize;
    public int pageCount;
    public int recordCount;
    public List<DataList> dataList;

    public class DataList implements Serializable {
        public int id;                  //主键id
        public String carType;          //车型
        public String carBrand;         //品牌
        public String desc;             //描述
        public String imageUrl;         //图片
        public String program;          //购车租车方案
        public int stateCode;           //数据状态（有效/删除）
        public String createTime;       //创建时间yyyy-MM-dd HH:mm:ss
        public Long addTime;            //增时间
        public Long updateTime;         //改时间
    }

}
