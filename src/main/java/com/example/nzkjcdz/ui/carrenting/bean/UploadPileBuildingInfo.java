package com.example.nzkjcdz.ui.carrenting.bean;

import com.example.nzkjcdz.base.BaseInfo;

import java.util.List;

/**
 * @description :预约建桩上传信息
 */
public class UploadPileBuildingInfo extends BaseInfo {
    public String token;
    public String name;                 //联系人
    public String telephone;            //联系电话
    public String powerCarNumber;       //建桩充电车位数量
    public String parkingAddress;       //车位地址
    public String pileType;             //BiGuaShi壁挂式 LiZhuShi立柱式
    public String parkingSpace;         //YeZhu业主 ZuHu租户 QiTa其他
    public List<String> parkingEnvironmentPicture;  //车位环境照片(Base64)
}
