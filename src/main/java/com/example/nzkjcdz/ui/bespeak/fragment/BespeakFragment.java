/*
 * Shows the user's charging-pile bespeaks as month groups in a pinned-header expandable list,
 * reloaded from the "bespeakList" socket interface on first load, on pull-to-refresh and after
 * cancel or charge actions. Adapter button callbacks open navigation to a pile, cancel a pending
 * bespeak, or start a charge. Starting a charge is a chain of socket calls: gun details, then a
 * balance and member check, then "startChargeVersionTwo", then polling by business id, and finally
 * a member status check that opens the charging screen. Each network reply is handed back either
 * directly in its callback or through the shared handler, whose message codes drive retries,
 * status rechecks and list reloads. The fields busId, polling, isFree and detailsInfo1 carry state
 * between these steps, so their order matters.
 */
package com.example.nzkjcdz.ui.bespeak.fragment;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.navi.model.NaviLatLng;
import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.bespeak.adapter.MyexpandableListAdapter;
import com.example.nzkjcdz.ui.bespeak.bean.AppointmentChargeFormDto;
import com.example.nzkjcdz.ui.bespeak.bean.BespeakInformationDto;
import com.example.nzkjcdz.ui.bespeak.bean.BespeakListInfo;
import com.example.nzkjcdz.ui.bespeak.bean.CancelBespeakList;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.bean.IsChargeInfo;
import com.example.nzkjcdz.ui.scan.bean.StartChargingInfo;
import com.example.nzkjcdz.ui.scan.bean.WhetherIsChargeInfo;
import com.example.nzkjcdz.ui.scan.event.BackEvent;
import com.example.nzkjcdz.ui.scan.event.BackScanEvent;
import com.example.nzkjcdz.ui.site.activity.GPSNaviActivity;
import com.example.nzkjcdz.ui.site.bean.TerminalDetailsInfo;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.TitleBarLayout;
import com.example.nzkjcdz.view.groupview.PinnedHeaderExpandableListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约
 */
public class BespeakFragment extends BaseFragment implements PinnedHeaderExpandableListView.OnHeaderUpdateListener, ExpandableListView.OnChildClickListener {

    @BindView(R.id.titleBar)
    TitleBarLayout titleBar;
    @BindView(R.id.expandablelist)
    PinnedHeaderExpandableListView expandableListView;
    @BindView(R.id.tv_prompt)
    TextView tv_prompt;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Each element is one month group; its date feeds the pinned header and its
     * appointmentChargeFormDto list holds that group's bespeak rows. A new adapter is built over
     * this list on every successful reply, and updatePinnedHeader indexes into it by group
     * position.
     */
    private ArrayList<BespeakInformationDto> bigList = new ArrayList<BespeakInformationDto>();  //大集合用来装分组的数据

    private String year;
    private String mounth;
    private MyexpandableListAdapter adapter;
    private String pileid;
    private String gunno;
    private String busId;
    /**
     * Set true once queryIsChargeByBusId reports success, and cleared by isCharge the first time
     * the member still reads Free or Offline. This allows exactly one delayed recheck before the
     * charge is reported as failed.
     */
    private boolean isFree;
    /**
     * Charge mode selector read by getDatas1: 1 fills until full, 2 and 4 send an energy limit, 3
     * sends a time limit. The value sent as chargeMode is isModels - 1, so the value 1 set here
     * sends 0 and no limitValue.
     */
    private int isModels = 1;
    private int isSelectModels = 1;
    private String money = "";
    private String time = "";
    private String electricity = "";
    private boolean isRefresh = true;
    /**
     * Retry counter for queryIsChargeByBusId. startCharge resets it to 0, and handler case 1
     * increments it before every re-query.
     */
    private int polling = 0;
    /**
     * Limit typed by the user as text. getDatas1 parses it only when isModels is 2, 3 or 4.
     */
    private String limitValue = "";
    /**
     * Read once in initData. It is sent with the list and cancel requests and also handed to every
     * adapter built.
     */
    private String sellerNo;
    /**
     * Gun details of the charge currently being started. getDatas1 stores it here so that each
     * poll in queryIsChargeByBusId can send the same gunno and pileno.
     */
    TerminalDetailsInfo detailsInfo1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bespeak_list;
    }

    @Override
    protected void initData() {
        // The registration here is paired with the unregister in onDestroyView. Without it, the
        // @Subscribe method onBackScanEvent would never receive events.
        sellerNo = HttpSocket.getSellerNo();
        EventBus.getDefault().register(this);

        titleBar.setTitle("我的预约");
        titleBar.setBackVisibility(View.VISIBLE);
        // Back-button clicks land in onClick below, which matches R.id.iv_back.
        titleBar.setBackOnClick(this);
        year = DateUtils.getSimpleDate("yyyy");
        mounth = DateUtils.getSimpleDate("MM");
        adapter = new MyexpandableListAdapter(getActivity());
        expandableListView.setOnChildClickListener(this);
        // Returning true consumes every group click, so a tap cannot collapse a group. Together
        // with the expand loop after each load, groups stay open.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        }, true);
        // A pull-to-refresh sets isRefresh so that the next reply replaces bigList instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                year = DateUtils.getSimpleDate("yyyy");
                mounth = DateUtils.getSimpleDate("MM");
                isRefresh = true;
                getDatas();
            }
        });
    }

    @Override
    protected void getNetworkRequest() {
        // The request runs asynchronously, so the progress shown on the next line is still
        // dismissed by the finally block of the response callback or by onPostFailure.
        getDatas();
        LoadUtils.showWaitProgress(getActivity(), "");
    }
    private String InitData() {

        InputStream inputStream = null;
        String json = null;
        StringBuffer stringBuffer = new StringBuffer();
        AssetManager assetManager = getActivity().getAssets();
        try {
            inputStream = assetManager.open("BespeakListInfo.json");

            byte[] buffer = new byte[inputStream.available()];
            int len = -1;
            while ((len = inputStream.read(buffer)) != -1) {
                stringBuffer.append(new String(buffer, 0, len, "utf-8"));
            }
            inputStream.close();
            json = stringBuffer.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Requests the bespeak list with the session token and seller number. On success it rebuilds
     * the adapter over bigList, wires the row buttons and expands the groups. The spinner and
     * refresh indicators are closed in both outcomes.
     */
    private void getDatas() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", sellerNo);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("bespeakList")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        try {
                            LoadUtils.dissmissWaitProgress();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            Utils.out("查询订单失败","");
                            showToast("连接失败,请稍后再试!");
                            // After a failed load the list keeps any groups it already had. The
                            // empty prompt appears only when nothing was ever loaded.
                            if (bigList == null || bigList.size() == 0) {
                                tv_prompt.setVisibility(View.VISIBLE);
                            } else {
                                tv_prompt.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        try {
                            Utils.out("查询订单成功",response);
                            // A null response skips parsing entirely; only the finally block runs.
                            // A response that fails to parse throws into the catch below.
                            if (response != null){
                                Gson gson = new Gson();
                                BespeakListInfo bespeakListInfo = gson.fromJson(response, BespeakListInfo.class);
                                Log.d("wxc2027",""+response);
                                // An empty reply, or one without the list, shows the prompt and
                                // drops the previous groups, so the adapter rebuilt below lists none.
                                if (bespeakListInfo.bespeakInformationDto == null || bespeakListInfo.bespeakInformationDto.size() == 0){
                                    tv_prompt.setVisibility(View.VISIBLE);
                                    if (isRefresh){
                                        bigList.clear();
                                    }
                                }else{
                                    tv_prompt.setVisibility(View.GONE);
                                    // With isRefresh true, new groups replace the old ones.
                                    // Otherwise they are appended after the existing groups.
                                    if (isRefresh){
                                        bigList.clear();
                                    }
                                    bigList.addAll(bespeakListInfo.bespeakInformationDto);
                                    tv_prompt.setVisibility(View.GONE);
                                }
                                
                                // In practice the else branch runs, because initData already
                                // created the adapter. It builds a fresh adapter over bigList and
                                // sellerNo, and the header listener is reattached to it.
                                if (adapter == null) {
                                    expandableListView.setAdapter(adapter);
                                    expandableListView.setOnHeaderUpdateListener(BespeakFragment.this);
                                } else {
                                    adapter = new MyexpandableListAdapter(getActivity(), bigList, sellerNo);
                                    expandableListView.setAdapter(adapter);
                                    expandableListView.setOnHeaderUpdateListener(BespeakFragment.this);
                                }
                                
                                adapter.notifyDataSetChanged();
                                // The three row buttons route to navigation, cancel and start
                                // charge. The listener must be set again here because each load
                                // creates a new adapter.
                                adapter.OnButtonClickListener(new MyexpandableListAdapter.OnButtonClickListener() {
                                    @Override
                                    public void OnDHListener(AppointmentChargeFormDto appointmentChargeFormDto) {
                                        // The start point comes from the app-wide last known user
                                        // location, and the end point from the bespeak's latitude
                                        // and longitude strings.
                                        NaviLatLng userLocation = App.getInstance().userLocation;
                                        // A null userLocation or a malformed coordinate string
                                        // throws inside this try and shows the toast.
                                        try {
                                            double xx = Double.parseDouble(appointmentChargeFormDto.getLatitude());
                                            double yy = Double.parseDouble(appointmentChargeFormDto.getLongitude());
                                            Intent intent = new Intent(App.getInstance(), GPSNaviActivity.class);
                                            intent.putExtra("startLa", userLocation.getLatitude());
                                            intent.putExtra("startLo", userLocation.getLongitude());
                                            intent.putExtra("endLa", xx);
                                            intent.putExtra("endLo", yy);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            showToast("当前位置的数据为空，请稍后再试...");
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void OnQxyyListener(final AppointmentChargeFormDto appointmentChargeFormDto) {
                                        // Only a bespeak whose status is "YuYueZhong" can be
                                        // cancelled. For any other status the tap does nothing.
                                        if (appointmentChargeFormDto.getStopAppointmentResonEnum().equals("YuYueZhong")) {
                                            DialogUtils dialogUtils = new DialogUtils();
                                            dialogUtils.showDialog(getActivity(), "提示", "是否取消已预约的电桩？", "确定", "取消");
                                            dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                                                @Override
                                                public void onSave() {
                                                    JsonObject jsonObject = new JsonObject();
                                                    jsonObject.addProperty("token", App.getInstance().getToken());
                                                    jsonObject.addProperty("sellerNo", sellerNo);
                                                    // The request names the bespeak by id together with
                                                    // its pile and gun, and gives "QuXiao" as the stop
                                                    // reason.
                                                    jsonObject.addProperty("bespeakId", appointmentChargeFormDto.getId());
                                                    jsonObject.addProperty("pileNo", appointmentChargeFormDto.getPileNo());
                                                    jsonObject.addProperty("gunNo", appointmentChargeFormDto.getGunNo());
                                                    jsonObject.addProperty("stopAppointmentResonEnum", "QuXiao");
                                                    HttpSocket httpSocket = new HttpSocket();
                                                    httpSocket.setInterfaceName("cancelBespeakList")
                                                            .setContentJson(jsonObject.toString())
                                                            .setPostCallback(new HttpSocket.SocketPostCallback() {
                                                                @Override
                                                                public void onPostFailure() {
                                                                    try {
                                                                        LoadUtils.dissmissWaitProgress();
                                                                        refreshLayout.finishRefresh();
                                                                        refreshLayout.finishLoadMore();
                                                                        Utils.out("取消预约失败","");
                                                                        showToast("取消预约失败,请稍后再试!");
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onPostResponse(String response) {
                                                                    try {
                                                                        Utils.out("取消预约成功",response);
                                                                        if (response != null){
                                                                            Gson gson = new Gson();
                                                                            CancelBespeakList cancelBespeakList = gson.fromJson(response, CancelBespeakList.class);
                                                                            // The reply is passed to the handler. failReason 0
                                                                            // uses code 4, which reloads the list, and 1 uses
                                                                            // code 2, which toasts the server message. Any other
                                                                            // value leaves what at 0, which no case in
                                                                            // handleMessage matches.
                                                                            Message message = Message.obtain();
                                                                            message.obj = cancelBespeakList;
                                                                            if (cancelBespeakList.failReason == 0) {
                                                                                message.what = 4;
                                                                            } else if (cancelBespeakList.failReason == 1) {
                                                                                message.what = 2;
                                                                            }
                                                                            handler.sendMessage(message);
                                                                        }
                                                                        
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            })
                                                            .star(httpSocket);
                                                }

                                                @Override
                                                public void onCancel() {

                                                }
                                            });


                                        }
                                    }

                                    // Starting a charge begins with a gun detail query for this
                                    // bespeak's pile and gun.
                                    @Override
                                    public void OnQdcdListener(AppointmentChargeFormDto appointmentChargeFormDto) {
                                        getGunDatilDatas(appointmentChargeFormDto);
                                    }
                                });

                                // expandGroup is called for positions 0 up to getCount so that
                                // groups open on each load.
                                int count = expandableListView.getCount();
                                //默认展开
                                for (int i = 0; i < count; i++) {
                                    expandableListView.expandGroup(i);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {

                            // This runs whether parsing succeeded or threw. The null check guards
                            // the case where the view is already gone.
                            LoadUtils.dissmissWaitProgress();
                            if (refreshLayout != null){
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            }

                        }

                    }
                })
                .star(httpSocket);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:  //返回事件
                // This fragment also subscribes to BackScanEvent, so the post also reaches
                // onBackScanEvent below before finish is called here.
                EventBus.getDefault().post(new BackEvent(true));
                EventBus.getDefault().post(new BackScanEvent(true));
                getActivity().finish();
                break;
        }
    }
    

    /**
     * The switch has only a default case, so child taps do nothing. Returning true marks each
     * child click as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        switch (v.getId()) {
            default:
                break;
        }
        return true;
    }

    /**
     * 返回一个view
     * 分组头的条目布局
     *
     * @return
     */
    @Override
    public View getPinnedHeader() {

        //相当于把layout布局向换算成转换成view对象
        View mHeaderView = View.inflate(getActivity(), R.layout.order_group, null);  //订单列表分组滑动的item
        //设置参数，宽和高
        mHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        // A new header view is inflated on every call, spanning the list width with its height
        // wrapped to content.
        return mHeaderView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        //通过findViewById来获取到头的控件
        TextView month = (TextView) headerView.findViewById(R.id.tv_month);
        LinearLayout ll_monthly_bill = (LinearLayout) headerView.findViewById(R.id.ll_monthly_bill);
        RelativeLayout re = (RelativeLayout) headerView.findViewById(R.id.re);
        //当前第一个可见的分组
        BespeakInformationDto historyInfo = bigList.get(firstVisibleGroupPos);
        //计算出头条目对应的月份，在头部显示。
        String date = historyInfo.date;
        // A date of six characters is shown whole. Any longer one is cut to its first seven
        // characters before display.
        if (date.length() == 6) {
            date = date.substring(0, 6);
        } else {
            date = date.substring(0, 7);
        }
        month.setText(date);
        
        // A group without bespeaks hides the summary area and removes the header row, along with
        // its click listener; a group with bespeaks shows the row again.
        if (historyInfo.appointmentChargeFormDto.size() > 0) {
            ll_monthly_bill.setVisibility(View.VISIBLE);
            re.setVisibility(View.VISIBLE);
            re.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (historyInfo.appointmentChargeFormDto.size() == 0) {
            ll_monthly_bill.setVisibility(View.INVISIBLE);
            re.setOnClickListener(null);
            re.setVisibility(View.GONE);
        }
    }

    //=======================================判断是否开启充电==============================

    /**
     * 点击预约的充电按钮
     * @param appointmentChargeFormDto
     */
    private void getGunDatilDatas(final AppointmentChargeFormDto appointmentChargeFormDto) {
        // Fetches details of the bespeak's gun through "queryGunDatil" and passes them to
        // startCharge only when failReason is 0. Whatever the outcome, the handler reloads the
        // bespeak list 10 seconds later with code 4.
        String pileid = String.valueOf(appointmentChargeFormDto.getPileId());
        String gunno = appointmentChargeFormDto.getGunNo();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("pileid", pileid);
        jsonObject.addProperty("gunno", gunno);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setContentJson(jsonObject.toString())
                .setInterfaceName("queryGunDatil")
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        // isRefresh gates the spinner dismissal here; elsewhere it only chooses
                        // between replacing and appending list data.
                        if (isRefresh) {
                            LoadUtils.dissmissWaitProgress();
                        }
                        Utils.out("查询桩详情失败","");
                        if (handler != null) {
                            // The null check covers a callback arriving with no handler. The
                            // delayed reload lets the list show the bespeak's new state.
                            handler.sendEmptyMessageDelayed(4, 10000);
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("查询桩详情成功",response);
                        Log.d("wxc1829","查询桩详情成功   " + response);
                        Gson gson = new Gson();
                        try {
                            TerminalDetailsInfo detailsInfo = gson.fromJson(response, TerminalDetailsInfo.class);
                            // Exceptions thrown inside startCharge, such as a
                            // NumberFormatException from a balance string, are caught below, and
                            // the reload in finally is still scheduled.
                            if (detailsInfo.failReason == 0) {
                                    startCharge(detailsInfo);
                                }
                            
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Scheduled even after a successful start, so the list reloads about
                            // 10 seconds after the gun details arrive.
                            if (handler != null) {
                                handler.sendEmptyMessageDelayed(4, 10000);
                            }
                        }
                    }
                })
                .star(httpSocket);
    }
    /**
     * 启动充电
     *
     */

    private void startCharge(final TerminalDetailsInfo detailsInfo) {
        // Without a token the user is sent to login, and no charge request is made.
        if (App.getInstance().getToken() == null) {
            startActivity(new Intent(App.getInstance(), LoginActivity.class));
        } else {
            Log.d("wxc1829","获取到枪状态开启充电开始充电    轮询   " + detailsInfo);
            // Resetting polling here gives each new start attempt the full retry budget in
            // queryIsChargeByBusId.
            polling = 0;
            // All three amounts treat null or "" as "0" and are divided by 100 before use. For
            // example, remindingTheAmount "2000", accBalance "500" and availableBalance "1000"
            // become 20.0, 5.0 and 10.0.
            String remindingTheAmount = detailsInfo.remindingTheAmount;
            if (remindingTheAmount == null) {
                remindingTheAmount = "0";
            } else if (remindingTheAmount.equals("")) {
                remindingTheAmount = "0";
            }
            double remindingAmount = Double.parseDouble(remindingTheAmount) / 100;
            String accBalance = detailsInfo.accBalance;
            if (accBalance == null) {
                accBalance = "0";
            } else if (accBalance.equals("")) {
                accBalance = "0";
            }
            double accAmount = Double.parseDouble(accBalance) / 100;
            String availableBalance = detailsInfo.availableBalance;
            if (availableBalance == null) {
                availableBalance = "0";
            } else if (availableBalance.equals("")) {
                availableBalance = "0";
            }
            double availableAmount = Double.parseDouble(availableBalance) / 100;
            // Continuing the example, 5.0 + 10.0 = 15.0 is below 20.0, so the low-balance dialog
            // offers top-up or continue. With a sum of 20.0 or more the charge proceeds directly.
            if (accAmount + availableAmount < remindingAmount) {
                DialogUtils dialogUtils = new DialogUtils();
                dialogUtils.showDialog(getActivity(), "余额不足", "您当前账户余额低于" + remindingAmount + "元,建议先充值！", "充值", "继续充电");
                dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onSave() {
                        startActivity(new Intent(App.getInstance(), PayActivity.class));
                    }

                    @Override
                    public void onCancel() {
                        // Choosing to continue applies the same member and gun-state rules as the
                        // sufficient-balance branch below.
                        App.getInstance().getPersonInfo();
                        String gunState = detailsInfo.gunStatus;
                        // For member charging, only a gun in CHARGEPREPARE starts a charge. Any
                        // other state goes to isCharge, which checks whether the member is already
                        // charging. Non-members start the charge without a state check.
                        if (detailsInfo.izMemberCharge) {
                            if (gunState.equals("CHARGEPREPARE")) {   // 充电准备，可以充电
                                getDatas1(detailsInfo);
                            } else {
                                isCharge();
                            }
                        } else {
                            getDatas1(detailsInfo);
                        }
                    }
                });

            } else {
                // This is the path taken when the account balance plus available balance covers
                // the reminder amount.
                String gunState = detailsInfo.gunStatus;
                if (detailsInfo.izMemberCharge) {
                    Log.d("wxc1829","获取到枪状态开启充电开始充电    已经轮询  gunState   " + gunState +" 是否为会员： "+detailsInfo.izMemberCharge);
                    if (gunState.equals("CHARGEPREPARE")) {   // 充电准备，可以充电
                        polling = 0;
                        getDatas1(detailsInfo);
                    } else {
                        isCharge();
                    }
                } else {
                    Log.d("wxc1","      不是会员    ");
                    polling = 0;
                    getDatas1(detailsInfo);
                }

            }
        }
    }
    private void getDatas1(TerminalDetailsInfo detailsInfo) {
        // The details must be stored before the poll that follows, because queryIsChargeByBusId
        // reads gunno and pileno from detailsInfo1.
        detailsInfo1 = detailsInfo;
        Log.d("wxc1829","正在开启充电  请稍后");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("gunNo", detailsInfo.gunno);  //枪序列号
        jsonObject.addProperty("pileNo", detailsInfo.pileno); //桩序列号
        // chargeMode takes values 0 to 3 from isModels 1 to 4. Mode 0 sends no limitValue.
        jsonObject.addProperty("chargeMode", isModels - 1); //充电方式
        if (isModels == 1) {// 充满为止 0
        } else if (isModels == 2) { //按电量 1
            // The energy limit is multiplied by 100 and sent as a decimal string, so "5" becomes
            // "500.0". Mode 4 uses the same scaling.
            double parseInt = Double.parseDouble(limitValue) * 10 * 10;
            jsonObject.addProperty("limitValue", parseInt + "");
        } else if (isModels == 3) {//按时间 2
            // The time limit is multiplied by 60, so "2" becomes "120.0".
            double v = Double.parseDouble(limitValue) * 60;
            jsonObject.addProperty("limitValue", v + "");
        } else if (isModels == 4) {
            double parseInt = Double.parseDouble(limitValue) * 10 * 10;
            jsonObject.addProperty("limitValue", parseInt + "");
        }
        Log.d("wxc1829","启动充电失败" + jsonObject.toString());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("startChargeVersionTwo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("开启充电失败","");
                        showToast("连接失败,请稍后再试!");
                        Log.d("wxc1829","启动充电失败");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("开启充电成功",response);
                        Log.d("wxc1829","  获取充电口状态    启动充电成功   " + response);
                        Gson gson = new Gson();
                        StartChargingInfo chargingInfo = gson.fromJson(response, StartChargingInfo.class);
                        // On success the returned busId is saved in the field, because handler
                        // case 1 reuses it for every poll. Polling then starts at once with the
                        // current polling count.
                        if (chargingInfo.failReason == 0) {
                            busId = chargingInfo.busId;
                            queryIsChargeByBusId(busId);
                        } else if (chargingInfo.failReason == 50604) {
                            LoadUtils.dissmissWaitProgress();
                            showToast("所选枪处于非空闲状态,请重试!");
                        } else if (chargingInfo.failReason == 50603) {
                            LoadUtils.dissmissWaitProgress();
                            showToast("您还未插枪,请插枪后再试!");
                        } else if (chargingInfo.failReason == 50207) {
                            LoadUtils.dissmissWaitProgress();
                            showToast(chargingInfo.msg == null ? "您没权限使用该桩!" : chargingInfo.msg);
                        } else if (chargingInfo.failReason == 1) {
                            LoadUtils.dissmissWaitProgress();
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
                            LoadUtils.dissmissWaitProgress();
                            showToast(chargingInfo.msg);
                        } else if (chargingInfo.failReason == 40412) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else if (chargingInfo.failReason == 41350) {
                            LoadUtils.dissmissWaitProgress();
                            showToast(chargingInfo.msg == null ? "开启充电失败,请稍后再试!" : chargingInfo.msg);
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast("开启充电失败,请稍后再试!");
                        }
                    }
                })
                .star(httpSocket);

    }

    /**
     * 根据订单id查询订单状态
     */

    private void queryIsChargeByBusId(final String busId) {
        // Asks whether the business started by getDatas1 has reached charging, identified by busId
        // together with the stored gun and pile numbers.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("gunNo", detailsInfo1.gunno);
        jsonObject.addProperty("pileNo", detailsInfo1.pileno);
        jsonObject.addProperty("busId", busId);
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("queryIsChargeByBusId")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("判断枪是否进入到充电中失败","");
                        // Failures retry through handler code 1 every 5 seconds while polling is
                        // at most 15. Starting at 0, that allows 16 retries and 17 queries in
                        // total, about 80 seconds, before the error toast.
                        if (polling <= 15) {
                            handler.sendEmptyMessageDelayed(1, 5 * 1000);
                        } else {
                            LoadUtils.dissmissWaitProgress();
                            showToast("连接失败,请重试!");
                        }
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("判断枪是否进入到充电中成功",response);
                        Gson gson = new Gson();
                        IsChargeInfo isChargeInfo = gson.fromJson(response, IsChargeInfo.class);
                        // Success sets isFree and moves on to the member status check, which opens
                        // the charging screen once charging is confirmed.
                        if (isChargeInfo.failReason == 0) {
                            isFree = true;
                            isCharge();
                        } else if (isChargeInfo.failReason == 40909) {
                            LoadUtils.dissmissWaitProgress();
                            showToast("该枪已被占用!");
                        } else {
                            if (polling <= 15) {
                                handler.sendEmptyMessageDelayed(1, 5 * 1000);
                            } else {
                                LoadUtils.dissmissWaitProgress();
                                showToast("开启充电失败,请重试!");
                            }
                        }
                    }
                })
                .star(httpSocket);
    }

    /**
     * 点击充电，判断处于充电状态还是为非空闲状态
     * 根据chargeStatus的状态来判断枪的状态
     * <p>
     * Free(空闲) Offline(离线) Charging(充电中)
     */
    private void isCharge() {
        // Queries the member's overall charging status and acts on chargeStatus Free, Charging or
        // Offline. A value other than these three leaves the spinner showing.
        Log.d("wxc1","  isCharge()  判断是否在充电      ");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket httpSocket = new HttpSocket();
        httpSocket.setInterfaceName("querMemberStatus")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获取用户状态失败","");
                        showToast("连接失败,请稍后再试!");
                    }

                    @Override
                    public void onPostResponse(String response) {
                        Utils.out("获取会员充电状态成功",response);
                        Gson gson = new Gson();
                        WhetherIsChargeInfo chargeInfo = gson.fromJson(response, WhetherIsChargeInfo.class);
                        if (chargeInfo.failReason == 0) { // 请求成功
                            // Free or Offline right after a successful poll earns one recheck in 5
                            // seconds via handler code 3. isFree is cleared first, so a second
                            // Free or Offline ends with the failure toast.
                            if (chargeInfo.chargeStatus.equals("Free")) {
                                if (isFree) {
                                    isFree = false;
                                    handler.sendEmptyMessageDelayed(3, 5 * 1000);
                                } else {
                                    showToast("开启充电失败,请稍后再试!");
                                    LoadUtils.dissmissWaitProgress();
                                }
                            } else if (chargeInfo.chargeStatus.equals("Charging")) {
                                Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                                ArrayList<String> busidlist = new ArrayList<>();
                                ArrayList<String> pilenolist = new ArrayList<>();
                                ArrayList<String> gunnolist = new ArrayList<>();
                                ArrayList<WhetherIsChargeInfo.BillRunBindInfoS> billlist = chargeInfo.billlist;
                                for (WhetherIsChargeInfo.BillRunBindInfoS info : billlist) {
                                    busidlist.add(info.busid);
                                    pilenolist.add(info.pileno);
                                    gunnolist.add(info.gunno);
                                }
                                intent.putStringArrayListExtra("busId", busidlist);
                                intent.putStringArrayListExtra("pileno", pilenolist);
                                intent.putStringArrayListExtra("gunno", gunnolist);
                                LoadUtils.dissmissWaitProgress();
                                startActivity(intent);
                            } else if (chargeInfo.chargeStatus.equals("Offline")) { // 离线
                                if (isFree) {
                                    isFree = false;
                                    handler.sendEmptyMessageDelayed(3, 5 * 1000);
                                } else {
                                    showToast("开启充电失败,请稍后再试!");
                                    LoadUtils.dissmissWaitProgress();
                                }
                            }
                        } else if (chargeInfo.failReason == 40102) {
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
     * Codes posted by the callbacks above: 1 re-polls by busId, 2 toasts a cancel failure, 3
     * rechecks member status, and 4 reloads the list. onDestroyView removes any pending messages.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:// 轮询查询是否进入到充电中
                    // Incrementing before the query is what lets the polling <= 15 check end the
                    // retries.
                    polling++;
                    queryIsChargeByBusId(busId);
                    break;
                case 2: // 取消预约
                    CancelBespeakList cancelBespeakList = (CancelBespeakList) msg.obj;
                        // Reached when the cancel reply has failReason 1; the server's message is
                        // shown as is.
                        showToast(cancelBespeakList.message);
                    break;

                case 3:// 判断是否在充电
                        isCharge();
                    break;
                case 4: // 刷新
                    // Used both after a successful cancel and 10 seconds after a gun-details
                    // reply. isRefresh is not changed here, so whether bigList is replaced or
                    // appended depends on its current value.
                    getDatas();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        // Unregistering before super keeps events from reaching this fragment once its views are
        // released; pending reloads and polls are dropped for the same reason.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackScanEvent(BackScanEvent event) {
        // The host activity is closed only when none of the order detail, monthly bill or shopping
        // bill fragments is present by tag. If any of them is found, the activity stays open.
        Fragment oFragment = getFragmentManager().findFragmentByTag("OrderDetailFragment");
        Fragment mFragment = getFragmentManager().findFragmentByTag("MonthlyBillFragment");
        Fragment sFragment = getFragmentManager().findFragmentByTag("ShoppingBillFragment");
        if (oFragment == null && mFragment == null && sFragment == null) {
            getActivity().finish();
        }
    }
}
