package com.example.nzkjcdz.ui.question.activity;

public class JdtActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电进度条不动怎么办?";
    }
}
