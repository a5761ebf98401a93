/*
 * Shows one charging gun, chosen by the pileid and gunno arguments: queryGunDatil fills
 * detailsInfo and showInfo renders it. Starting a charge runs a chain of socket calls that share
 * fields. startCharge checks the balance, startByMember picks a path, getDatas1 opens the order
 * and stores busId, queryIsChargeByBusId polls that order through the handler while polling counts
 * attempts, and isCharge confirms the member is charging before ChargeActivity opens. The mode and
 * limit picked in the dialogs are read only when the order is sent. Booking goes through
 * SingleInterfacePresenter, which answers via showArticleSuccess or showArticleFail.
 */
package com.example.nzkjcdz.ui.site.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.bespeakmvp.SingleInterfaceContract;
import com.example.nzkjcdz.ui.bespeakmvp.bean.BespeakQueryInfo;
import com.example.nzkjcdz.ui.bespeakmvp.presenter.SingleInterfacePresenter;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.IsChargeInfo;
import com.example.nzkjcdz.ui.scan.bean.StartChargingInfo;
import com.example.nzkjcdz.ui.scan.bean.WhetherIsChargeInfo;
import com.example.nzkjcdz.ui.site.bean.TerminalDetailsInfo;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.util.ArrayList;

import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

/**
 * 充电枪详情(参数pileid、gunno):枪的状态和数据(queryGunDatil),选充电方式,开启充电(与预约列表BespeakFragment相近的流程),预约该枪
 */
public class TerminalDetailsFragment extends BaseFragment implements SingleInterfaceContract.View {
    @BindView(R.id.iv_back) ImageView iv_back;
    @BindView(R.id.iv_refresh) ImageView iv_refresh;
    @BindView(R.id.iv_item_select_state) ImageView iv_item_select_state;
    @BindView(R.id.iv_fix_error) ImageView iv_fix_error;
    @BindView(R.id.iv_models) ImageView iv_models;
    @BindView(R.id.tv_gun_name) TextView tv_gun_name;
    @BindView(R.id.tv_state) TextView tv_state;
    @BindView(R.id.tv_fast) TextView tv_fast;
    @BindView(R.id.tv_discount) TextView tv_discount;
    @BindView(R.id.tv_soc) TextView tv_soc;
    @BindView(R.id.tv_time) TextView tv_time;
    @BindView(R.id.tv_remain_time) TextView tv_remain_time;
    @BindView(R.id.tv_current) TextView tv_current;
    @BindView(R.id.tv_power) TextView tv_power;
    @BindView(R.id.tv_powerName) TextView tv_powerName;
    @BindView(R.id.tv_voltage) TextView tv_voltage;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.tv_electricityPrice) TextView tv_electricityPrice;
    @BindView(R.id.tv_servicePrice) TextView tv_servicePrice;
    @BindView(R.id.toll_collector) TextView toll_collector;
    @BindView(R.id.tv_appointPrice) TextView tv_appointPrice;
    @BindView(R.id.tv_parkingPrice) TextView tv_parkingPrice;
    @BindView(R.id.tv_balance) TextView tv_balance;
    @BindView(R.id.tv_quota) TextView tv_quota;
    @BindView(R.id.tv_text_discount) TextView tv_text_discount;
    @BindView(R.id.tv_frequency) TextView tv_frequency;
    @BindView(R.id.tv_models) TextView tv_models;
    @BindView(R.id.bt_openCharge) Button bt_openCharge;
    @BindView(R.id.rl_frequency) RelativeLayout rl_frequency;
    @BindView(R.id.rl_mode) RelativeLayout rl_mode;
    @BindView(R.id.rl_titleBar) RelativeLayout rl_titleBar;
    @BindView(R.id.ll_discount) LinearLayout ll_discount;
    @BindView(R.id.ll_current_soc) LinearLayout ll_current_soc;
    @BindView(R.id.ll_remain_time) LinearLayout ll_remain_time;
    @BindView(R.id.ll_surplus_time) LinearLayout ll_surplus_time;
    @BindView(R.id.ll_my_balance) LinearLayout ll_my_balance;
    @BindView(R.id.fl_near_pop) FrameLayout mFlNearPop;
    @BindView(R.id.scroll_view) ScrollView scroll_view;
    @BindView(R.id.pcv_pieView) PieChartView pcv_pieView;

    /**
     * 金额都是以分计的字符串,显示时除以100
     */
    private DecimalFormat df = new DecimalFormat("######0.0#");
    /**
     * Attached in initData and detached in onDestroyView; booking results come back through this
     * fragment's SingleInterfaceContract.View methods.
     */
    private SingleInterfacePresenter presenter = new SingleInterfacePresenter();
    /**
     * Null until the first successful queryGunDatil. The charge and booking buttons do nothing
     * while it is null, and queryIsChargeByBusId reads its gun and pile numbers.
     */
    private TerminalDetailsInfo detailsInfo;
    /**
     * Order id returned by startChargeVersionTwo and sent by every queryIsChargeByBusId poll.
     */
    private String busId;
    /**
     * Set when the order poll succeeds so that isCharge may wait once more for the charging state,
     * and cleared when that extra wait is scheduled.
     */
    private boolean isFree;
    /**
     * Number of order re-polls made so far, reset to 0 by each startCharge.
     */
    private int polling = 0;
    /**
     * 充电方式:1充满为止,2按电量(度),3按时间(小时),4按金额(元);limitValue为2-4的数值
     */
    private int isModels = 1;
    /**
     * Stays empty for mode 1; for the other modes it holds the user's text as typed, parsed only
     * in getDatas1.
     */
    private String limitValue = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_terminal_details;
    }

    @Override
    protected void initData() {
        presenter.attachView(this);
    }

    @Override
    protected void getNetworkRequest() {
        getGunDatil();
    }

    /**
     * Reads pileid and gunno from the fragment arguments on every call, so the fragment must be
     * created with both; the refresh icon calls this again.
     */
    private void getGunDatil() {
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("pileid", getArguments().getString("pileid"));
        jsonObject.addProperty("gunno", getArguments().getString("gunno"));
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("queryGunDatil")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("查询桩详情成功", response);
                        LoadUtils.dissmissWaitProgress();
                        try {
                            TerminalDetailsInfo info = new Gson().fromJson(response, TerminalDetailsInfo.class);
                            // Only a successful reply replaces detailsInfo; after a failure the
                            // previous details stay and the charge button keeps using them.
                            if (info.failReason == 0) {
                                detailsInfo = info;
                                showInfo(info);
                            } else {
                                showToast("查询充电枪失败,请检查桩编号和枪编号!");
                            }
                        } catch (Exception e) {
                            // A malformed reply, or a non-numeric amount that throws inside
                            // showInfo, ends here with only a printed trace and a partly updated
                            // screen.
                            e.printStackTrace();
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * Formats a cents string as yuan with df's pattern, which keeps at least one integer digit and
     * one or two decimals: "1234" gives 12.34, "1200" gives 12.0 and "5" gives 0.05.
     */
    private String yuan(String cents) {
        return df.format(cents(cents) / 100);
    }

    /**
     * Null or empty text counts as 0; any other non-numeric text makes parseDouble throw
     * NumberFormatException to the caller.
     */
    private static double cents(String value) {
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }

    private void showInfo(TerminalDetailsInfo info) {
        tv_gun_name.setText(info.pileno + " - " + info.gunno + "号枪");
        // Known status codes are translated, and any other value is shown exactly as the server
        // sent it.
        String state = info.gunStatus;
        if ("FREE".equals(state)) {
            state = "空闲";
        } else if ("CHARGEPREPARE".equals(state)) {
            state = "充电准备";
        } else if ("CHARGING".equals(state)) {
            state = "充电中";
        } else if ("OFFLINE".equals(state)) {
            state = "离线";
        }
        tv_state.setText(state);
        tv_fast.setText(info.currentMode);
        // soc is read as a percentage, so "65" gives a green slice of 65 and a grey slice of 35,
        // filling the whole ring.
        float soc = (float) cents(info.soc);
        tv_soc.setText(df.format(soc) + "%");
        ArrayList<SliceValue> values = new ArrayList<>();
        values.add(new SliceValue(soc, Color.parseColor("#43A047")));
        values.add(new SliceValue(100 - soc, Color.LTGRAY));
        pcv_pieView.setPieChartData(new PieChartData(values).setHasCenterCircle(true));
        tv_time.setText(info.chargeTime);
        tv_remain_time.setText(info.remainTime);
        tv_current.setText(info.current);
        tv_power.setText(info.power);
        tv_voltage.setText(info.voltage);
        // The total unit price adds electricity and service in cents before converting: "80" and
        // "40" give 120 cents, shown as 1.2.
        tv_price.setText(df.format((cents(info.electprice) + cents(info.serviceprice)) / 100));
        tv_electricityPrice.setText(yuan(info.electprice));
        tv_servicePrice.setText(yuan(info.serviceprice));
        tv_appointPrice.setText(yuan(info.subscriptionPrice));
        tv_parkingPrice.setText(yuan(info.carStopPrice));
        tv_balance.setText(yuan(info.accBalance));
        // The discount row appears only for a non-empty discount list, shown joined with commas
        // next to its start-end time.
        if (info.discount == null || info.discount.isEmpty()) {
            ll_discount.setVisibility(View.GONE);
        } else {
            ll_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(TextUtils.join(",", info.discount));
            tv_text_discount.setText(info.discounttimestart + "-" + info.discounttimeend);
        }
        // The frequency row is hidden when discountcount is null or empty.
        if (TextUtils.isEmpty(info.discountcount)) {
            rl_frequency.setVisibility(View.GONE);
        } else {
            rl_frequency.setVisibility(View.VISIBLE);
            tv_frequency.setText(info.discountcount);
        }
    }

    /**
     * iv_fix_error and ll_details open the same screen; bt_openCharge does nothing until
     * detailsInfo has loaded.
     */
    @OnClick({R.id.iv_back, R.id.iv_fix_error, R.id.iv_refresh, R.id.bt_openCharge, R.id.rl_mode, R.id.ll_details, R.id.bt_bespeak})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finishFragment();
                break;
            case R.id.iv_refresh:
                getGunDatil();
                break;
            case R.id.iv_fix_error:
            case R.id.ll_details:
                startActivity(new Intent(App.getInstance(), UnrealizedActivity.class));
                break;
            case R.id.rl_mode:
                chooseModels();
                break;
            case R.id.bt_openCharge:
                if (detailsInfo != null) {
                    startCharge(detailsInfo);
                }
                break;
            case R.id.bt_bespeak:
                // A logged-out user is sent to login before detailsInfo is checked; the booking
                // request names this gun by its pile and gun numbers.
                if (App.getInstance().getToken() == null) {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                } else if (detailsInfo != null) {
                    presenter.getData(App.getInstance().getToken(), HttpSocket.getSellerNo(), detailsInfo.pileno, detailsInfo.gunno);
                }
                break;
        }
    }

    /**
     * The dialog row index maps to mode index + 1: row 0 sets mode 1 at once and clears the limit,
     * and rows 1 to 3 open inputLimit for modes 2 to 4.
     */
    private void chooseModels() {
        final String[] names = {"充满为止", "按电量", "按时间", "按金额"};
        new AlertDialog.Builder(getActivity()).setTitle("充电方式").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    isModels = 1;
                    limitValue = "";
                    // Mode 1 has no limit, so the quota text is cleared.
                    tv_models.setText(names[0]);
                    tv_quota.setText("");
                } else {
                    inputLimit(which + 1, names[which]);
                }
            }
        }).show();
    }

    private void inputLimit(final int models, final String name) {
        // Mode 2 uses 度, mode 3 uses 小时 and mode 4 uses 元, matching the scaling that getDatas1
        // applies to each mode.
        final String unit = models == 2 ? "度" : models == 3 ? "小时" : "元";
        final EditText editText = new EditText(getActivity());
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new AlertDialog.Builder(getActivity()).setTitle(name + "(" + unit + ")").setView(editText)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = editText.getText().toString().trim();
                        // Removing dots rejects empty text and text made only of dots such as ".";
                        // the mode changes only after this check passes, and Cancel keeps the
                        // previous mode.
                        if (TextUtils.isEmpty(value.replace(".", ""))) {
                            showToast("请输入" + name + "的数值");
                            return;
                        }
                        isModels = models;
                        // The value is stored as typed, for example "2.5", and getDatas1 converts
                        // it to the server's unit.
                        limitValue = value;
                        tv_models.setText(name);
                        tv_quota.setText(value + unit);
                    }
                }).setNegativeButton("取消", null).show();
    }

    //=======================================开启充电(与预约列表BespeakFragment相近)==============================

    private void startCharge(final TerminalDetailsInfo detailsInfo) {
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
            return;
        }
        // Resetting the counter gives each new start the full number of order re-polls.
        polling = 0;
        // 提醒金额与余额都以分计:余额(accBalance+availableBalance)低于提醒金额时先提示充值
        double remindingAmount = cents(detailsInfo.remindingTheAmount) / 100;
        double accAmount = cents(detailsInfo.accBalance) / 100;
        double availableAmount = cents(detailsInfo.availableBalance) / 100;
        // Example: remindingTheAmount "1000", accBalance "300" and availableBalance "500" give
        // 8.00 < 10.00, so the dialog quotes 10.0. "充值" opens PayActivity without starting a
        // charge, and "继续充电" carries on to startByMember.
        if (accAmount + availableAmount < remindingAmount) {
            DialogUtils dialogUtils = new DialogUtils();
            dialogUtils.showDialog(getActivity(), "余额不足", "您当前账户余额低于" + df.format(remindingAmount) + "元,建议先充值！", "充值", "继续充电");
            dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                @Override
                public void onSave() {
                    startActivity(new Intent(App.getInstance(), PayActivity.class));
                }

                @Override
                public void onCancel() {
                    // Continuing takes the same startByMember path as a sufficient balance.
                    startByMember(detailsInfo);
                }
            });
        } else {
            startByMember(detailsInfo);
        }
    }

    /**
     * 会员的枪不在充电准备(CHARGEPREPARE)时不开新单,只查是否已在充电;非会员直接开启
     */
    private void startByMember(TerminalDetailsInfo detailsInfo) {
        if (detailsInfo.izMemberCharge && !"CHARGEPREPARE".equals(detailsInfo.gunStatus)) {
            isCharge();
        } else {
            getDatas1(detailsInfo);
        }
    }

    private void getDatas1(TerminalDetailsInfo detailsInfo) {
        LoadUtils.showWaitProgress(getActivity(), "正在开启充电");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("gunNo", detailsInfo.gunno);
        jsonObject.addProperty("pileNo", detailsInfo.pileno);
        // chargeMode = isModels-1;电量和金额的limitValue乘100,时间(小时)乘60
        jsonObject.addProperty("chargeMode", isModels - 1);
        // Example: mode 2 with "2.5" sends chargeMode 1 and limitValue "250.0", mode 4 with "20"
        // sends "2000.0", mode 3 with "1.5" sends "90.0", and mode 1 sends no limitValue.
        if (isModels == 2 || isModels == 4) {
            jsonObject.addProperty("limitValue", Double.parseDouble(limitValue) * 10 * 10 + "");
        } else if (isModels == 3) {
            jsonObject.addProperty("limitValue", Double.parseDouble(limitValue) * 60 + "");
        }
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("startChargeVersionTwo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("开启充电", response);
                        StartChargingInfo chargingInfo = new Gson().fromJson(response, StartChargingInfo.class);
                        // On success the wait dialog stays open; the step that later ends the
                        // polling chain closes it.
                        if (chargingInfo.failReason == 0) {
                            busId = chargingInfo.busId;
                            queryIsChargeByBusId();
                            return;
                        }
                        LoadUtils.dissmissWaitProgress();
                        // Each known failure code gets its own message, and 50207 and 41350 show
                        // the server's msg when there is one.
                        if (chargingInfo.failReason == 50604) {
                            showToast("所选枪处于非空闲状态,请重试!");
                        } else if (chargingInfo.failReason == 50603) {
                            showToast("您还未插枪,请插枪后再试!");
                        } else if (chargingInfo.failReason == 50207) {
                            showToast(chargingInfo.msg == null ? "您没权限使用该桩!" : chargingInfo.msg);
                        } else if (chargingInfo.failReason == 1) {
                            // A shortage reported by the server offers PayActivity, and cancelling
                            // just closes the dialog.
                            DialogUtils dialogUtils = new DialogUtils();
                            dialogUtils.showDialog(getActivity(), "余额不足", "账户余额不足,请先充值！", "充值", "取消");
                            dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onSave() {
                                    startActivity(new Intent(App.getInstance(), PayActivity.class));
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                        } else if (chargingInfo.failReason == 3) {
                            showToast(chargingInfo.msg);
                        } else if (chargingInfo.failReason == 40412) {
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else if (chargingInfo.failReason == 41350) {
                            showToast(chargingInfo.msg == null ? "开启充电失败,请稍后再试!" : chargingInfo.msg);
                        } else {
                            showToast("开启充电失败,请稍后再试!");
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * 订单是否已进入充电,没有时每5秒再查,最多再查16次
     */
    private void queryIsChargeByBusId() {
        // Reads detailsInfo and busId from fields, so it must run only after getDatas1 has stored
        // busId.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("gunNo", detailsInfo.gunno);
        jsonObject.addProperty("pileNo", detailsInfo.pileno);
        jsonObject.addProperty("busId", busId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("queryIsChargeByBusId")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // A connection failure is retried in the same way as a not-yet-charging
                        // reply and uses the same polling budget.
                        retry("连接失败,请重试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        IsChargeInfo isChargeInfo = new Gson().fromJson(response, IsChargeInfo.class);
                        // failReason 0 moves on to isCharge with isFree set, which allows one
                        // extra 5-second wait there; 40909 ends the flow, and any other code goes
                        // to retry.
                        if (isChargeInfo.failReason == 0) {
                            isFree = true;
                            isCharge();
                        } else if (isChargeInfo.failReason == 40909) {
                            LoadUtils.dissmissWaitProgress();
                            showToast("该枪已被占用!");
                        } else {
                            retry("开启充电失败,请重试!");
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * Trace: the first query runs with polling 0, and polling values 0 through 15 each schedule
     * another query 5 s later. That gives at most 17 queries over about 80 s. A failure on the
     * query made with polling 16 closes the wait dialog and shows failMsg.
     */
    private void retry(String failMsg) {
        if (polling <= 15) {
            handler.sendEmptyMessageDelayed(1, 5 * 1000);
        } else {
            LoadUtils.dissmissWaitProgress();
            showToast(failMsg);
        }
    }

    /**
     * 会员充电状态:Charging时打开充电界面;刚开的单还是Free/Offline时5秒后再查一次
     */
    private void isCharge() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("querMemberStatus")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // Here a connection failure ends the flow at once; only the order poll
                        // retries network errors.
                        LoadUtils.dissmissWaitProgress();
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        WhetherIsChargeInfo chargeInfo = new Gson().fromJson(response, WhetherIsChargeInfo.class);
                        // The three lists are filled in one loop, so index i in each list belongs
                        // to the same running bill.
                        if (chargeInfo.failReason == 0 && "Charging".equals(chargeInfo.chargeStatus)) {
                            Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                            ArrayList<String> busidlist = new ArrayList<>();
                            ArrayList<String> pilenolist = new ArrayList<>();
                            ArrayList<String> gunnolist = new ArrayList<>();
                            for (WhetherIsChargeInfo.BillRunBindInfoS info : chargeInfo.billlist) {
                                busidlist.add(info.busid);
                                pilenolist.add(info.pileno);
                                gunnolist.add(info.gunno);
                            }
                            intent.putStringArrayListExtra("busId", busidlist);
                            intent.putStringArrayListExtra("pileno", pilenolist);
                            intent.putStringArrayListExtra("gunno", gunnolist);
                            LoadUtils.dissmissWaitProgress();
                            startActivity(intent);
                        } else if (chargeInfo.failReason == 0 && isFree) {
                            // isFree is cleared before scheduling, so a second non-charging reply
                            // falls to the generic failure branch instead of waiting again.
                            isFree = false;
                            handler.sendEmptyMessageDelayed(3, 5 * 1000);
                        } else if (chargeInfo.failReason == 40102) {
                            // 40102 clears the stored user status and shows show20Dialog, as 40412
                            // does in getDatas1.
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast("开启充电失败,请稍后再试!");
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * what: 1再查订单,3再查会员充电状态
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages are handled on the looper of the thread that created the fragment. what 1
            // counts the re-poll before querying, and that count is what lets retry stop.
            if (msg.what == 1) {
                polling++;
                queryIsChargeByBusId();
            } else if (msg.what == 3) {
                isCharge();
            }
        }
    };

    @Override
    public void showArticleSuccess(BespeakQueryInfo data) {
        // A null reply or a non-zero failReason is reported as a failure, using the server's
        // message when there is one.
        if (data != null && data.failReason == 0) {
            showToast("预约成功");
        } else {
            showToast(data == null || data.message == null ? "预约失败,请稍后再试!" : data.message);
        }
    }

    @Override
    public void showArticleFail(String errorMsg) {
        showToast("预约失败," + errorMsg.trim());
    }

    @Override
    public void onDestroyView() {
        // Dropping pending messages stops a scheduled order re-poll or member-status check from
        // running after the view is gone.
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        super.onDestroyView();
    }
}
