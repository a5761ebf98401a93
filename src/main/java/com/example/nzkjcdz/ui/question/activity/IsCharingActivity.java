/*
 * Question page explaining that changing time, SOC, current, voltage and power values on the
 * charging screen show that charging is underway.
 */
package com.example.nzkjcdz.ui.question.activity;

public class IsCharingActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何确认车辆正在充电?";
    }

    @Override
    protected String getAnswer() {
        return "开启充电后会进入“充电中”页面，页面上显示已充时间、剩余时间、SOC，以及电流、电压和功率，这些数值在变化就说明车辆正在充电。离开该页面后，可点首页上的充电图标回到这里。";
    }
}
