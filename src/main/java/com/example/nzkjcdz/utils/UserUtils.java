/*
 * Resets login state in App and in SharedPreferences; the saved token becomes "", which SPUtils
 * also returns for a key never written.
 */
package com.example.nzkjcdz.utils;

import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.http.httpsocket.WebSockets;

public class UserUtils {

    /**
     * 退出登录:清除token、保存的token和会员信息,关闭推送连接
     */
    public static void clearUserStatus() {
        WebSockets.closeWebSocket();
        App app = App.getInstance();
        app.setToken(null);
        app.setPersonInfo(null);
        SPUtils.setSharedStringData(app, "token", "");
    }
}
