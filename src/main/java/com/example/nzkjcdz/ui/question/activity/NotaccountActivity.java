/*
 * Question page on a top-up missing from the balance: check the wallet, then ask customer service
 * to verify it.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NotaccountActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充值后余额没有到账怎么办?";
    }

    @Override
    protected String getAnswer() {
        return "支付成功后会提示“充值成功”并重新显示账户余额，也可在“我的”页面进入“我的钱包”查看。若余额仍未变化，请在首页点“联系客服”，由客服为您核实。";
    }
}
