/*
 * Shows one row per running charge order and polls each order's live data. initData reads three
 * parallel string lists from the intent and inflates one row per index into ll_bills, tagging each
 * stop button with its index. It then posts IsCharing("1") and starts refresh. refresh queries
 * querChargeRealy for every order not yet stopped and reschedules itself through the handler every
 * 10 seconds until onDestroy removes the messages. A successful stopChargeVersionTwo marks that
 * index in stopped, and once every index is stopped IsCharing("0") is posted.
 */
package com.example.nzkjcdz.ui.scan.activity;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.activity.BaseActivity;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.scan.bean.IsChargeInfo;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 充电中:extra busId、pileno、gunno(同一下标为同一订单)中每个订单的实时数据(querChargeRealy,每10秒刷新)和停止按钮;
 * 打开时发IsCharing("1"),订单全部停止后发IsCharing("0")
 */
public class ChargeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.ll_bills)
    LinearLayout ll_bills;

    /**
     * Parallel with pilenos and gunnos: index i in all three lists describes the same order. The
     * other two lists need at least busIds.size() entries or get(i) throws.
     */
    private ArrayList<String> busIds;
    private ArrayList<String> pilenos;
    private ArrayList<String> gunnos;
    /**
     * stopped[i] becomes true after a successful stop of order i and is never reset. From then on,
     * polling and row updates skip that order.
     */
    private boolean[] stopped;
    private DecimalFormat df = new DecimalFormat("######0.0#");

    /**
     * querChargeRealy的返回:功率(kW)、SOC(%)、已充时间、已充金额(分)
     */
    static class ChargeRealyInfo {
        /**
         * Filled by Gson by field name; the strings are shown as received without parsing, except
         * chargeMoney.
         */
        int failReason;
        String power;
        String soc;
        String chargeTime;
        String chargeMoney;
    }

    @Override
    protected View getTitleBar() {
        return titleBar;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("充电中");
        titleBar.setBackOnClick(this);
        busIds = getIntent().getStringArrayListExtra("busId");
        pilenos = getIntent().getStringArrayListExtra("pileno");
        gunnos = getIntent().getStringArrayListExtra("gunno");
        // Sized from busIds, so the busId extra must be present; every later loop and the
        // all-stopped check use this size.
        stopped = new boolean[busIds.size()];
        for (int i = 0; i < busIds.size(); i++) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_charge, ll_bills, false);
            ((TextView) row.findViewById(R.id.tv_gun)).setText("电桩:" + pilenos.get(i) + "  枪:" + gunnos.get(i));
            Button bt_stop = (Button) row.findViewById(R.id.bt_stop);
            // The tag holds the order index, so onClick can tell which row's stop button was
            // pressed.
            bt_stop.setTag(i);
            bt_stop.setOnClickListener(this);
            ll_bills.addView(row);
        }
        // Posted before the first query, so subscribers learn that charging is under way as soon
        // as the screen opens.
        EventBus.getDefault().post(new IsCharing("1"));
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < busIds.size(); i++) {
            if (!stopped[i]) {
                queryRealy(i);
            }
        }
        // The next round is always scheduled, even when every order is stopped; only onDestroy
        // ends the loop.
        handler.sendEmptyMessageDelayed(1, 10 * 1000);
    }

    /**
     * Builds the request body shared by the live query and the stop: the token plus order i's
     * busId, pileNo and gunNo.
     */
    private JsonObject bill(int i) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("busId", busIds.get(i));
        jsonObject.addProperty("pileNo", pilenos.get(i));
        jsonObject.addProperty("gunNo", gunnos.get(i));
        return jsonObject;
    }

    private void queryRealy(final int i) {
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("querChargeRealy")
                .setContentJson(bill(i).toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("查询实时充电数据失败", "");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("实时充电数据", response);
                        ChargeRealyInfo info = new Gson().fromJson(response, ChargeRealyInfo.class);
                        // stopped[i] is checked again because a stop can succeed while this query
                        // is in flight. Without the check, a late reply would overwrite the
                        // stopped row with live data.
                        if (info == null || info.failReason != 0 || stopped[i]) {
                            return;
                        }
                        // Child i is order i's row, because rows were added in index order and are
                        // never removed.
                        View row = ll_bills.getChildAt(i);
                        ((TextView) row.findViewById(R.id.tv_power)).setText("功率: " + info.power + "kW");
                        ((TextView) row.findViewById(R.id.tv_soc)).setText("SOC: " + info.soc + "%");
                        ((TextView) row.findViewById(R.id.tv_time)).setText("已充时间: " + info.chargeTime);
                        // A null chargeMoney shows as 0; "250" becomes 2.5 and displays as "已充金额:
                        // 2.5元".
                        double money = info.chargeMoney == null ? 0 : Double.parseDouble(info.chargeMoney) / 100;
                        ((TextView) row.findViewById(R.id.tv_money)).setText("已充金额: " + df.format(money) + "元");
                    }
                })
                .star(httpSocket);
    }

    private void stop(final int i) {
        // The wait dialog is dismissed in both callbacks, before any result handling.
        LoadUtils.showWaitProgress(this, "正在停止充电");
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("stopChargeVersionTwo")
                .setContentJson(bill(i).toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showShortToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("停止充电", response);
                        LoadUtils.dissmissWaitProgress();
                        IsChargeInfo info = new Gson().fromJson(response, IsChargeInfo.class);
                        // On failure stopped[i] stays false, so the button stays active and
                        // polling of that order continues.
                        if (info == null || info.failReason != 0) {
                            showShortToast("停止充电失败,请稍后再试!");
                            return;
                        }
                        stopped[i] = true;
                        Button bt_stop = (Button) ll_bills.getChildAt(i).findViewById(R.id.bt_stop);
                        bt_stop.setEnabled(false);
                        bt_stop.setText("已停止");
                        showShortToast("已停止充电");
                        // Returns while any order is still running, so only the last successful
                        // stop posts IsCharing("0"). With three orders, stopping 0 and 2 posts
                        // nothing; stopping 1 afterwards posts it.
                        for (boolean s : stopped) {
                            if (!s) {
                                return;
                            }
                        }
                        EventBus.getDefault().post(new IsCharing("0"));
                    }
                })
                .star(httpSocket);
    }

    /**
     * what 1: 刷新实时数据
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                refresh();
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.bt_stop:
                // The Integer tag set in initData is the order index passed to stop.
                stop((Integer) v.getTag());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Removing every pending message ends the 10-second refresh loop; without it the handler
        // would keep querying after the screen closes.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
