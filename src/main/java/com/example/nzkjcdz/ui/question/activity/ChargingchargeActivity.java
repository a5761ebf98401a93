package com.example.nzkjcdz.ui.question.activity;

public class ChargingchargeActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电是怎么收费的?";
    }
}
