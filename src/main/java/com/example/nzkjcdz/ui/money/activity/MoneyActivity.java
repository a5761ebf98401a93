/*
 * Shows the wallet: initData sets up the title bar and right away queries queryAccountTwo with the
 * stored token, then fills the balance and account list from the reply. The callback parses the
 * reply with Gson; status 0 formats the balance and lists every account, 40102 clears the user
 * state and shows a dialog, and any other status changes nothing on screen. Any exception while
 * handling the reply is caught and printed, so the views keep their layout defaults. onClick opens
 * PayActivity for recharge or closes the activity from the back icon.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.money.bean.AccountInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

/**
 * 我的钱包:余额(元)和账号(queryAccountTwo),充值按钮去PayActivity
 */
public class MoneyActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_account)
    TextView tv_account;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("我的钱包");
        titleBar.setBackOnClick(this);
        JsonObject jsonObject = new JsonObject();
        // The token is read once here; if it is null, addProperty stores a JSON null.
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("queryAccountTwo").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            Utils.out("钱包", json);
                            AccountInfo accountInfo = new Gson().fromJson(json, AccountInfo.class);
                            if (accountInfo.failReason == 0) {
                                // 余额以分计,如"10000"显示100.0
                                tv_balance.setText(new DecimalFormat("######0.0#").format(Double.parseDouble(accountInfo.accblance) / 100));
                                StringBuilder accounts = new StringBuilder();
                                for (AccountInfo.Accounts account : accountInfo.accounts) {
                                    accounts.append("账号：").append(account.account).append("\n");
                                }
                                // trim removes the final newline; an empty accounts list leaves
                                // the text empty.
                                tv_account.setText(accounts.toString().trim());
                            } else if (accountInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(MoneyActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    @OnClick(R.id.bt_recharge)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_recharge:
                startActivity(new Intent(App.getInstance(), PayActivity.class));
                break;
            // iv_back reaches onClick through titleBar.setBackOnClick, not through @OnClick.
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }
}
