package com.example.nzkjcdz.ui.question.activity;

public class Chargingrecord extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "在哪里查看充电记录?";
    }
}
