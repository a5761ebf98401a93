/*
 * Immutable event; LoginFragment posts it with true after a successful login.
 */
package com.example.nzkjcdz.ui.home.event;

/**
 * 登录状态改变
 */
public class LoginEvent {
    private boolean isLogin;

    public LoginEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public boolean isLogin() {
        return isLogin;
    }
}
