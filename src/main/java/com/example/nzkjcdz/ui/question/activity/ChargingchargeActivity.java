/*
 * Question page on billing: the fee has an electricity part and a service part, both per kWh,
 * deducted from the balance.
 */
package com.example.nzkjcdz.ui.question.activity;

public class ChargingchargeActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电是怎么收费的?";
    }

    @Override
    protected String getAnswer() {
        return "充电费用由电费和服务费两部分组成，都按充入的电量(度)收取。各站点的电费(元/度)和服务费(元/度)可在充电桩详情的“费率详情”中查看，费用从账户余额中扣除。";
    }
}
