package com.example.nzkjcdz.ui.question.activity;

public class NotChargingActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "插上充电枪后无法充电怎么办?";
    }
}
