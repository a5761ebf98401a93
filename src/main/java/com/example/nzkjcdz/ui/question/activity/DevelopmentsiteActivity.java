/*
 * Question page on applying to build a charging station, answered by contacting customer service
 * with the site details.
 */
package com.example.nzkjcdz.ui.question.activity;

public class DevelopmentsiteActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何申请建设充电站?";
    }

    @Override
    protected String getAnswer() {
        return "在首页点“联系客服”，通过“拨打客服电话”或“联系客服QQ”说明想建设充电站的地点和车位情况，工作人员会与您联系办理。";
    }
}
