/*
 * Shows the account balance fetched from queryAccountTwo and lets the user pay an amount entered
 * in yuan through BillingStandIn. initData sets up the title bar and fetches the balance. A tap on
 * bt_pay parses the amount, converts it to fen and passes it to pay. Only a paid result calls
 * getAccount again to refresh the balance. A failReason of 40102 clears the login state and shows
 * the re-login dialog.
 */
package com.example.nzkjcdz.ui.money.activity;

import android.view.View;
import android.widget.EditText;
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

import billing.BillingStandIn;

/**
 * 充值:账户余额(queryAccountTwo)、充值金额(元)和支付按钮。
 * 支付经支付服务(这里是billing.BillingStandIn,除测试自己的调用外总回答未支付);支付成功才重新查余额
 */
public class PayActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_money)
    EditText et_money;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("充值");
        titleBar.setBackOnClick(this);
        getAccount();
    }

    /**
     * Sends the session token to queryAccountTwo and writes the balance into tv_balance only when
     * failReason is 0. Codes other than 0 and 40102 leave the view unchanged and show nothing.
     */
    private void getAccount() {
        JsonObject jsonObject = new JsonObject();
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
                        // Malformed JSON, a null accblance or a non-numeric balance throw inside
                        // this block and are only printed, so tv_balance keeps its previous text.
                        try {
                            Utils.out("账户余额", json);
                            AccountInfo accountInfo = new Gson().fromJson(json, AccountInfo.class);
                            // The pattern keeps one or two decimals, so 1200 fen shows as 12.0 and
                            // 1234 fen as 12.34.
                            if (accountInfo.failReason == 0) {
                                // 余额以分计,如"1250"显示12.5
                                tv_balance.setText(new DecimalFormat("######0.0#").format(Double.parseDouble(accountInfo.accblance) / 100));
                            } else if (accountInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(PayActivity.this);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    @OnClick(R.id.bt_pay)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_pay:
                // Starting at 0 means an unparsable entry falls through to the money <= 0 check
                // below.
                double money = 0;
                try {
                    money = Double.parseDouble(et_money.getText().toString().trim());
                } catch (NumberFormatException e) {
                    // 空的或不是数字的金额同0,不能支付
                }
                // Rejects zero and negative amounts as well as empty input, so pay only ever
                // receives a positive sum.
                if (money <= 0) {
                    showShortToast("请输入充值金额");
                    return;
                }
                // Math.round turns yuan into whole fen and absorbs binary floating error: 0.29 *
                // 100 evaluates to 28.999999999999996, which rounds to 29. Input with more than
                // two decimals is rounded too, so 1.236 becomes 124.
                BillingStandIn.pay(Math.round(money * 100), new BillingStandIn.PayCallback() {
                    @Override
                    public void onPayResult(boolean paid) {
                        if (paid) {
                            showShortToast("充值成功");
                            getAccount();
                        } else {
                            showShortToast("支付未完成,余额未变");
                        }
                    }
                });
                break;
            // iv_back has no @OnClick binding; it reaches here through the title bar's back
            // listener set in initData.
            case R.id.iv_back:
                finishActivity();
                break;
        }
    }
}
