/*
 * Question page on viewing charging bills; the answer points to the order list on the home page.
 */
package com.example.nzkjcdz.ui.question.activity;

public class BillActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何查看充电账单?";
    }

    @Override
    protected String getAnswer() {
        return "每次充电结束后都会生成一笔订单。在首页点“我的订单”，即可查看每笔充电的站点、时间、电量和金额。";
    }
}
