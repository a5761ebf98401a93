package com.example.nzkjcdz.ui.question.activity;

public class NoCodeActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电桩二维码无法扫描怎么办?";
    }
}
