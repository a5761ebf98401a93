/*
 * Question page stating that starting and stopping a charge both go through the server, so
 * charging in the app needs a connection.
 */
package com.example.nzkjcdz.ui.question.activity;

public class NonetworkActivity extends QuestionPageActivity {
    @Override
    protected String getQuestion() {
        return "手机没有网络时怎么充电?";
    }

    @Override
    protected String getAnswer() {
        return "开启充电和停止充电都要经网络发给服务器，手机没有网络时无法在本应用中充电。请换到信号好的地方或连上可用的无线网络后再试。";
    }
}
