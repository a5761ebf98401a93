/*
 * Re-exports build-specific values from BuildConfig under one class. Because they are compile-time
 * constants, each value is inlined into the code that reads it, and a new flavor takes effect only
 * after a rebuild.
 */
package com.example.nzkjcdz.constant;

import com.example.nzkjcdz.BuildConfig;

public class Constants {
    // 微信支付appid
    public static final String WXAPPID = BuildConfig.WXAPPID;
    // 联系电话
    public static final String TELEPHONE = BuildConfig.TELEPHONE;
    //商户编号
    public static final String SELLERNO = BuildConfig.SELLERNO;
    //是否开启电站Icon
    public static final boolean HOME_ICON =BuildConfig.HOME_ICON;
    //显示主页Logo
    public static final boolean HOME_THEIR =BuildConfig.HOME_THEIR;
    // 标题名称
    public static final String APP_NAME = BuildConfig.ENVIRONMENT;
}
