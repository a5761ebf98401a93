/*
 * Question page on topping up: open the wallet from the personal page, enter an amount in yuan and
 * pay.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NewWeChatActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何使用微信充值?";
    }

    @Override
    protected String getAnswer() {
        return "在“我的”页面进入“我的钱包”，点“充值”，输入充值金额(元)后在支付页面完成付款。支付成功后会提示“充值成功”，并显示新的账户余额。";
    }
}
