/*
 * Lists the member's charging bills, one row per bill. initData first builds the adapter that
 * formats each Bill into a row, then posts the token to the queryBillDetailTwo interface through
 * HttpSocket. The response callback then takes one of three paths: it fills the adapter and
 * toggles the empty-list text, or on code 40102 clears the stored user status and shows a dialog,
 * or shows a failure toast. The list loads once per creation of the activity, with no refresh or
 * paging.
 */
package com.example.nzkjcdz.ui.record.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import cn.bingoogolapple.androidcommon.adapter.BGAAdapterViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.record.bean.BillInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;

/**
 * 我的订单:会员的充电账单(queryBillDetailTwo),一行一单
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.lv_order)
    ListView lv_order;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Created in initData before the request is sent, so the response callback always has an
     * adapter to fill.
     */
    private BGAAdapterViewAdapter<BillInfo.Bill> adapter;

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("我的订单");
        titleBar.setBackOnClick(this);
        adapter = new BGAAdapterViewAdapter<BillInfo.Bill>(this, R.layout.item_order) {
            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, BillInfo.Bill model) {
                helper.setText(R.id.tv_station, model.stationName);
                helper.setText(R.id.tv_time, model.startTime);
                helper.setText(R.id.tv_power, "电量：" + model.power + "度");
                // money is in cents and is divided by 100 here: "1205" shows as "金额：12.05元" and
                // "1200" as "金额：12.0元". The pattern keeps at least one decimal and at most two.
                helper.setText(R.id.tv_money, "金额：" + new DecimalFormat("######0.0#").format(Double.parseDouble(model.money) / 100) + "元");
            }
        };
        lv_order.setAdapter(adapter);
        JsonObject jsonObject = new JsonObject();
        // The token is the only field sent; no paging or date range is part of the request.
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("queryBillDetailTwo").setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String json) {
                        try {
                            Utils.out("订单", json);
                            BillInfo billInfo = new Gson().fromJson(json, BillInfo.class);
                            // failReason 0 means success; any other code leaves the rows already
                            // shown unchanged.
                            if (billInfo.failReason == 0) {
                                adapter.setData(billInfo.billList);
                                // The empty text is decided from the adapter's count after
                                // setData, so a reply with zero bills shows it and any bill hides
                                // it.
                                tv_empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                            } else if (billInfo.failReason == 40102) {
                                // Code 40102 clears the stored user status before the dialog
                                // opens; no toast is shown on this path.
                                UserUtils.clearUserStatus();
                                DialogUtils.show20Dialog(OrderActivity.this);
                            } else {
                                showShortToast("请求失败,请稍后再试!");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).star(socket);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finishActivity();
        }
    }
}
