package com.example.nzkjcdz;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evfull.cdw";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "YiChong";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "2.0.3";
  public static final boolean HOME_ICON = false;
  public static final String SELLERNO = "EVFULL";
  public static final String TELEPHONE = "02100000000";
  public static final String WXAPPID = "YOUR_WECHAT_APP_ID";
  public static final String ENVIRONMENT = "示例能源";
  public static final boolean HOME_THEIR = false;
}
