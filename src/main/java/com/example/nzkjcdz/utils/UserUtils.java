package com.example.nzkjcdz.utils;

import com.example.nzkjcdz.app.App;

public class UserUtils {

    /**
     * 退出登录:清除token、保存的token和登录信息
     */
    public static void clearUserStatus() {
        App app = App.getInstance();
        app.setToken(null);
        app.setLoginInfo(null);
        app.setPersonInfo(null);
        SPUtils.setSharedStringData(app, "token", "");
    }
}
