/*
 * Question page on a plugged-in gun that will not start: check it is seated, pick a mode, or try
 * another free gun.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NotChargingActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "插上充电枪后无法充电怎么办?";
    }

    @Override
    protected String getAnswer() {
        return "请确认充电枪已插紧，再在该枪的充电桩详情里选择充电方式并点“开启充电”。若仍无法开启，可换一把空闲的枪，或在首页点“联系客服”。";
    }
}
