/*
 * Question page on a gun that will not unplug: stop charging first, then ask support rather than
 * forcing it out.
 */
package com.example.nzkjcdz.ui.question.activity;

public class LookGunActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电结束后充电枪拔不下来怎么办?";
    }

    @Override
    protected String getAnswer() {
        return "请先确认充电已停止：在“充电中”页面点“停止充电”，看到“已停止充电”后再拔枪。若仍拔不下来，请不要强行拔出，在首页点“联系客服”，用“拨打客服电话”求助。";
    }
}
