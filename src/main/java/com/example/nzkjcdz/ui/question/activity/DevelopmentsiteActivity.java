package com.example.nzkjcdz.ui.question.activity;

public class DevelopmentsiteActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何申请建设充电站?";
    }
}
