/*
 * Holds the server address, ports, socket path and endpoint names as constants of an interface, so
 * every field is implicitly public, static and final. Each value is a constant expression, so the
 * Java compiler copies it into every class that reads it, and an edit here takes effect only once
 * those classes are recompiled. Endpoint names are bare path segments with no host or slash. In
 * places a field name differs from its string, so search by value when matching an endpoint.
 */
package com.example.nzkjcdz.constant;

/**
 * 请求地址
 */
public interface RequestURL {
    String URL = "203.0.113.10";

    /**
     * isBoss feeds only isZH within this interface, and isZH is read only by PORT.
     */
    boolean isBoss = false;   //判断是否用的是正式环境

    boolean isZH = isBoss;

    int PORT = isZH ? 8092 : 8092;

    /**
     * Ends in a slash, and the endpoint names below start without one, so a plain concatenation of
     * the two yields a path with exactly one separator.
     */
    String baseURL = "http://app.example/";

    String ImagePort =  "18080" ;
    /**
     * Built from URL alone, without PORT or ImagePort. It ends with an empty token parameter, so
     * the address is complete only once a token string is appended.
     */
    String WEBSOCKETPATH = "ws://" + URL + "/AppServer.wsk?token=";

    /**
     * From here down, each constant is one endpoint name. Several values carry a Two suffix that
     * the field name lacks, for example logout holds logoutTwo, so code that refers to the field
     * follows any change to the value.
     */
    String login = "loginTwo";
    String logout = "logoutTwo";
    String regist = "registTwo";
    String idCode = "idCodeTwo";
    String vcodeLogin = "vcodeLogin";
    String queryAccount = "queryAccountTwo";
    String unifiedOrder = "unifiedOrderTwo";
    String aliPay = "aliPayTwo";
    String weChatPayTwo = "weChatPayTwo";
    String querChargeOnline = "querChargeOnline";
    String querChargeRealy = "querChargeRealy";
    String querySellerMessage = "querySellerMessageTwo";
    String startChargeVersion = "startChargeVersionTwo";
    String stopChargeVersionTwo = "stopChargeVersionTwo";
    String querySuccessChargDatil = "querySuccessChargDatil";
    String querMemberStatus = "querMemberStatus";  //查询会员状态接口
    String queryBillDatil = "queryBillDatil";
    String queryBillDetailTwo = "queryBillDetailTwo";
    String queryAccountFlow = "queryAccountFlowTwo";
    String queryGunPowDatil = "queryGunPowDatil";
    String productDetailList = "productDetailList";
    String queryProductOrderState = "queryProductOrderState";
    String getNewAppAppVersion = "getNewAppAppVersionTwo";
    String passWordModify = "passWordModify";
    String reply = "replyTwo";
    String addFeedback = "addFeedback";
    String comment = "commentTwo";
    String queryCarInsure = "queryCarInsure";
    String productSettlement = "productSettlement";
    String productBillDetail = "productBillDetail";
    String stationPowerLoadDate = "stationPowerLoadDate";
    String queryAllGlobalSearch = "queryAllGlobalSearch"; //全球搜索
    String queryGlobalSearch = "queryGlobalSearch"; //搜索
    String queryStationDatil = "queryStationDatil"; //根据云平台返回的电站ID获取电站详情
    String queryStationCommentDatil = "queryStationCommentDatil";
    String queryAllTimeDataByMemberNo = "queryAllTimeDataByMemberNo";
    String queryGunDatil = "queryGunDatil";
    String querRevenue = "querRevenue";//供应商前2日收益和昨日收益
    String signInInfo = "signInInfo";  //  签到详情
    String dynamicsActivityModel = "dynamicsActivityModel"; //    签到列表
    String checkInvitationActivity = "checkInvitationActivity"; //  签到/浏览动态/分享
    String queryAllSellerInfo = "queryAllSellerInfo";
    String queryBusinessInfo = "queryBusinessInfo";

    String toUpLock = "toUpLock";
    String toDownLock = "toDownLock";
    String carBrand = "carBrand";
    String carImport = "carImport";
    String carBrandType = "carBrandType"; //  车类型
    String cancellationTwo = "cancellationTwo";
    String earthLockTwo = "earthLockTwo";  //启动地锁
    String collect = "collectTwo";  //收藏电站
    String cancelCollect = "cancelCollectTwo";    //取消收藏
    String queryCollectionTwo = "queryCollectionTwo";    // 查询收藏列表
    String myCollectionTwo = "myCollectionTwo";    // 我的--我的收藏(新)
    String cooperationBusiness = "cooperationBusiness";  //  申请合作
    String vehicleInsuranceBusiness = "vehicleInsuranceBusiness"; // 申请车险
    String buyOrRentVehicleBusiness = "buyOrRentVehicleBusiness"; //  申请买车租车
    String maintenanceInfoEdit = "maintenanceInfoEdit";  //维保编辑
    String maintenanceInfoSelectList = "maintenanceInfoSelectList";   //查询维保列表

    String addTopic = "addTopic";   //    增加树洞
    String reservationDrive = "reservationDrive";   //    预约试驾
    String reservationConstruction = "reservationConstruction";   //    预约建桩
    String getSetting = "getSetting";   //    客服电话

    String queryRechargeAudit = "queryRechargeAudit";
    String queryGunListIsFree = "queryGunListIsFree";
    String queryMonthReportTwo = "queryMonthReportTwo";//卖方报表数据
    String getMemberInfo = "getMemberInfo";   //获取用户信息
    String updateMemberInfo = "updateMemberInfo";   //修改用户信息
    String delCarInfo = "delCarInfo";   //删除用户车辆
    String updateCarInfo = "updateCarInfo";   //修改用户车辆
    String getThemeType = "getThemeType";   //素材分类
    String getTopicDetail = "getTopicDetail";   //树洞详情
    String getTopicList = "getTopicList";   //树洞列表
    String bespeakGunInfo = "bespeakGunInfo";   //预约充电接口
    String bespeakList = "bespeakList";   //预约列表
    String updatePageView = "updatePageView";   //更新浏览量
    /**
     * The field name and its value differ here, and the value couponList is the endpoint.
     */
    String youhuiquan = "couponList";   //优惠券
    /**
     * Holds the same string as querMemberStatus above, so both fields reach one endpoint. Changing
     * one leaves the other still holding the old value.
     */
    String xuanfuqiu = "querMemberStatus";   //悬浮球条状态查询
    String queryDynamicsActivity = "queryDynamicsActivity";   //动态活动点赞状态查询
    String commentOfCommunity = "commentOfCommunity";   //社区评论
    String updateRoleList = "updateRoleList";      //车牌绑定列表
    String cityList = "cityList";      //城市放大镜列表
    String roleList = "roleList";      //车牌编辑列表
    String queryMyDynamics = "queryMyDynamics";  //我的动态
    String getMemberRuleInfo = "getMemberRuleInfo";  //获取会员说明
    String orderByMember = "orderByMember";  //开通会员
    String fabulousOfMember = "fabulousOfMember";  //点赞
    String cancelBespeakList = "cancelBespeakList";  // 取消预约列表
    String queryElectPriceDatil = "queryElectPriceDatil";  // 电价费率
    String queryStationPileDatil = "queryStationPileDatil";  // 电站列表信息
    String queryIsChargeByBusId = "queryIsChargeByBusId";  //// 供应商充电状态
    String queryIsStopeByBusId = "queryIsStopeByBusId";  //// 供应商停车状态
    /**
     * Same value as queryMonthReportTwo, which makes these two fields aliases. Both must be edited
     * if that endpoint name changes.
     */
    String queryMonthReport = "queryMonthReportTwo";  //// 查询收益统计
}
