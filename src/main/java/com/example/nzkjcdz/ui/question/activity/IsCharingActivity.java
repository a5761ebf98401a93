package com.example.nzkjcdz.ui.question.activity;

public class IsCharingActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何确认车辆正在充电?";
    }
}
