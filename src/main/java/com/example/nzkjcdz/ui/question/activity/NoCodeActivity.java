/*
 * Question page for an unreadable pile code: type the pile and gun numbers on the scan page
 * instead.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NoCodeActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电桩二维码无法扫描怎么办?";
    }

    @Override
    protected String getAnswer() {
        return "二维码无法识别时，可在首页点“扫码”，在扫码充电页面输入电桩上印的桩编号和枪编号，再点“确定”，即可进入该枪开启充电。";
    }
}
