package com.example.nzkjcdz.ui.question.activity;

public class NonetworkActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "手机没有网络时怎么充电?";
    }
}
