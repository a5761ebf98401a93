/*
 * Question page on where charging records are found: the order list on the home page, which shows
 * a note when there are no orders.
 */
package com.example.nzkjcdz.ui.question.activity;

public class Chargingrecord extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "在哪里查看充电记录?";
    }

    @Override
    protected String getAnswer() {
        return "在首页点“我的订单”即可查看历次充电记录，还没有充电过时显示“暂无订单”。";
    }
}
