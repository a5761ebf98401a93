package com.example.nzkjcdz.ui.question.activity;

public class NewWeChatActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "如何使用微信充值?";
    }
}
