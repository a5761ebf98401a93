/*
 * Question page on how the fee is computed: energy in kWh times the sum of the electricity and
 * service unit prices.
 */
package com.example.nzkjcdz.ui.question.activity;

public class ChargecalculationActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电费用如何计算?";
    }

    @Override
    protected String getAnswer() {
        return "充电费用 = 充电电量(度) × (电费单价 + 服务费单价)，单价以该站点“费率详情”所示为准。充电结束后，可在“我的订单”中查看本次的电量和金额。";
    }
}
