/*
 * Login reply; LoginFragment accepts it only when failReason is 0.
 */
package com.example.nzkjcdz.ui.home.bean;

/**
 * 登录(loginTwo)的结果
 */
public class LoginInfo {
    public int failReason;
    public String token;
    public String photoPath;
}
