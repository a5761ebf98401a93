/*
 * Question page on a stalled progress bar, which follows SOC; zero current and power suggest
 * stopping and restarting the charge.
 */
package com.example.nzkjcdz.ui.question.activity;

public class JdtActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "充电进度条不动怎么办?";
    }

    @Override
    protected String getAnswer() {
        return "进度条按车辆的SOC显示，接近充满时充电会变慢，进度条可能较长时间不动。请看“充电中”页面的电流和功率是否大于零；若一直为零，可点“停止充电”后重新开启，或在首页点“联系客服”。";
    }
}
