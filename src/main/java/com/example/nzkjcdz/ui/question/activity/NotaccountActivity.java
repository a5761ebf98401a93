package com.example.nzkjcdz.ui.question.activity;

public class NotaccountActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充值后余额没有到账怎么办?";
    }
}
