package com.example.nzkjcdz.ui.question.activity;

public class ChargecalculationActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电费用如何计算?";
    }
}
