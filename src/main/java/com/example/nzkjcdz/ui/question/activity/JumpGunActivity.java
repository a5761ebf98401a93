/*
 * Question page on the gun tripping mid-charge: replug it, restart through scanning, and switch
 * guns or call support if it keeps happening.
 */
package com.example.nzkjcdz.ui.question.activity;

public class JumpGunActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电过程中跳枪怎么办?";
    }

    @Override
    protected String getAnswer() {
        return "跳枪后本次充电会中断。请重新插好充电枪，再从“扫码”进入该枪开启充电；多次跳枪请换一把枪，并在首页点“联系客服”说明情况。";
    }
}
