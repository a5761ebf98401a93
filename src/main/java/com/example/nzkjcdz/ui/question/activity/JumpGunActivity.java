package com.example.nzkjcdz.ui.question.activity;

public class JumpGunActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电过程中跳枪怎么办?";
    }
}
