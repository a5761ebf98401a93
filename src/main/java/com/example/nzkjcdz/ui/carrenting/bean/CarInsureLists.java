/*
 * One page of insurance types: paging counters plus dataList. Each DataList entry holds a type
 * name, a state code and its CarInsureInfo sub-items.
 */
package com.example.nzkjcdz.ui.carrenting.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @description :车险
 */

public class  CarInsureLists {
    public int pageIndex;
    public int pageSize;
    public int pageCount;
    public int recordCount;
    public List<DataList> dataList;

    public class DataList implements Serializable {
        public int id;                  //主键id
        public String insuranceName;          //险种名
        public int stateCode;           //数据状态（有效/删除）
        public List<CarInsureInfo> carInsureInfo;
    }

}
