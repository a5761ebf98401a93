package com.example.nzkjcdz.ui.question.activity;

public class LookGunActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电结束后充电枪拔不下来怎么办?";
    }
}
