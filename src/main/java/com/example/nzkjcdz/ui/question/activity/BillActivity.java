package com.example.nzkjcdz.ui.question.activity;

public class BillActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何查看充电账单?";
    }
}
