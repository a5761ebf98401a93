package com.example.nzkjcdz.ui.money.bean;

/**
 * 充值金额项(会员规则界面只声明了它的列表)
 */
public class AmountMoneyInfo {
}
