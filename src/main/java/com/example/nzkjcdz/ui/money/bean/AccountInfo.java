/*
 * Gson target for the queryAccountTwo reply: a failReason code, the balance as a string in fen,
 * and the user's account list.
 */
package com.example.nzkjcdz.ui.money.bean;

import java.util.ArrayList;

/**
 * 账户(queryAccountTwo)的返回:余额accblance以分计
 */
public class AccountInfo {
    public int failReason;
    public String accblance;
    public ArrayList<Accounts> accounts;

    /**
     * 一个账号:类型(如ShouJiHao)和账号
     */
    public static class Accounts {
        public String type;
        public String account;
    }
}
