/*
 * Builds the home screen: a city button, a grid of shortcut tiles, a top picture carousel, a
 * middle strip of adverts and a bottom grid of news, all filled from one server query keyed by the
 * chosen city. Alongside that data, it fetches the account balance and a list of popup adverts;
 * popup pictures are shown in a non-cancelable dialog carousel. Once that dialog is closed, or one
 * second after no popup is found, the balance is compared with a reminder threshold from the
 * carousel query and a top-up dialog may appear. City changes, login and popup closing arrive
 * through EventBus, registered in initData and unregistered in onDestroyView. A city change
 * replaces the stored home-city row in the local database and reloads the carousel data, while
 * login triggers a message query that can show an unread marker.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.db.DaoSession;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.UnrealizedActivity;
import com.example.nzkjcdz.ui.carrenting.activity.BuyorHireActivity;
import com.example.nzkjcdz.ui.carrenting.activity.InsuranceActivity;
import com.example.nzkjcdz.ui.carrenting.activity.PileBuildingActivity;
import com.example.nzkjcdz.ui.collect.activity.CollectionActivity;
import com.example.nzkjcdz.ui.home.activity.EventActivity;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.adapter.AdvertiseAdapter;
import com.example.nzkjcdz.ui.home.adapter.FunctionAdapter;
import com.example.nzkjcdz.ui.home.adapter.InformationAdapter;
import com.example.nzkjcdz.ui.home.bean.BroadcastInfo;
import com.example.nzkjcdz.ui.home.bean.FunctionInfo;
import com.example.nzkjcdz.ui.home.bean.JsonShowBanner;
import com.example.nzkjcdz.ui.home.event.BackEvent;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.home.event.ShowBalanceEvent;
import com.example.nzkjcdz.ui.home.event.ShowBannerEvent;
import com.example.nzkjcdz.ui.kf.activity.CooperateActivity;
import com.example.nzkjcdz.ui.kf.activity.KfActivity;
import com.example.nzkjcdz.ui.maintenance.activity.MaintenanceActivity;
import com.example.nzkjcdz.ui.money.activity.MoneyActivity;
import com.example.nzkjcdz.ui.money.activity.PayActivity;
import com.example.nzkjcdz.ui.money.bean.AccountInfo;
import com.example.nzkjcdz.ui.msg.activity.MsgActivity;
import com.example.nzkjcdz.ui.msg.bean.MessageDBInfo;
import com.example.nzkjcdz.ui.msg.bean.MessageInfo;
import com.example.nzkjcdz.ui.other.activity.LookBigPictureActivity;
import com.example.nzkjcdz.ui.record.activity.OrderActivity;
import com.example.nzkjcdz.ui.site.activity.CityPickerActivity;
import com.example.nzkjcdz.ui.site.activity.SearchActivity;
import com.example.nzkjcdz.ui.site.bean.Areas;
import com.example.nzkjcdz.ui.site.bean.SelectedCityInfo;
import com.example.nzkjcdz.ui.site.event.CityEvent;
import com.example.nzkjcdz.utils.DateUtils;
import com.example.nzkjcdz.utils.DialogUtils;
import com.example.nzkjcdz.utils.ImageLoadUtils;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.NoScrollGridView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomePageFragment extends BaseFragment implements BGAOnItemChildClickListener {

    /**
     * Views bound with ButterKnife from the fragment's layout; the network callbacks below read
     * them, and mRefreshLayout doubles as the check that the view still exists.
     */
    @BindView(R.id.banner_notice)
    Banner bannerNotice;
    @BindView(R.id.tv_list_key)
    TextView tv_list_key;
    @BindView(R.id.bt_city)
    Button bt_city;
    @BindView(R.id.view_read)
    TextView view_read;
    @BindView(R.id.banner_advertisement)
    Banner bannerAdvertisement;
    @BindView(R.id.gv_advertisement)
    NoScrollGridView gv_advertisement;
    @BindView(R.id.gv_grid)
    NoScrollGridView mGridView;
    @BindView(R.id.scroll_view)
    ScrollView scroll_view;
    @BindView(R.id.gv_shopping)
    GridView gvShopping;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Visibility flag per shortcut index, set in initData; only indices below home_name.length are
     * ever read.
     */
    private boolean[] displayList;
    private AdvertiseAdapter advertiseAdapter;
    /**
     * Carousel config entries from each successful carousel response; they are appended and never
     * read back in this class.
     */
    private ArrayList<BroadcastInfo.CarouselConfigList> carouselConfigLists = new ArrayList<>();
    private ArrayList<AccountInfo.Accounts> accounts = new ArrayList<>();
    /**
     * Balance threshold, as a numeric string, from the carousel response; null until getDatas
     * succeeds, which keeps the balance reminder from firing before then.
     */
    private String moneyRemindVal;
    @BindView(R.id.gv_middle_advertisement)
    NoScrollGridView gvMiddle;
    /**
     * Holds the latest popup response.
     */
    private JsonShowBanner databaea;
    /**
     * The popup items, in the order of their pictures in showlist. The popup banner's click handler
     * reads links and names from it.
     */
    private ArrayList<JsonShowBanner.DataListBean> showItems = new ArrayList<>();
    /**
     * Carousel inside the popup dialog; assigned only by ShowBanner, so it is null until a popup
     * has been shown.
     */
    private Banner banne;
    private String s;
    /**
     * Type of the last popup item accepted by GetShowBanner; it decides whether the popup dialog
     * opens or the balance check is sent directly.
     */
    private String popupTypeEnum;
    /**
     * Handler bound to the looper of the thread that creates the fragment, so a what == 1 message
     * sent from GetShowBanner's worker thread runs the balance check there. The reminder shows
     * only when both values are known and the balance is at or below the threshold, e.g. balance
     * 5.0 against threshold "10" shows it, 12.5 does not.
     */
    private Handler handlers = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.M)
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                if (balanceDouble != null && moneyRemindVal != null) {
                    if (balanceDouble <= Double.parseDouble(moneyRemindVal)) {
                        GetMessage();
                    }
                }
            }
        }
    };
    /**
     * Account number of the entry whose type is "ShouJiHao", set by getAccount and used in the
     * reminder text; if several entries match, the last one wins.
     */
    private String accountId;

    /**
     * Shows the top-up reminder with the current date, accountId and balanceDouble. Both buttons
     * dismiss it and post ShowBalanceEvent(true); only the confirm button also opens PayActivity.
     */
    private void GetMessage() {
        //提示充值
        String currentTimes = DateUtils.getSimpleDate("");
        final DialogUtils dialogUtils = new DialogUtils();
        dialogUtils.showDialog(getContext(), "账户不足提醒", "尊敬的" + accountId + "用户,截止" + currentTimes + "您所在的账户余额已不足(" + balanceDouble + "),请及时充值！以便使您后续使用充电服务免受影响！", "确定", "取消");
        dialogUtils.setListener(new DialogUtils.OnDialogClickListener() {
            @Override
            public void onSave() {
                dialogUtils.dismiss();
                EventBus.getDefault().post(new ShowBalanceEvent(true));
                startActivity(new Intent(getActivity(), PayActivity.class));
            }

            @Override
            public void onCancel() {
                dialogUtils.dismiss();
                EventBus.getDefault().post(new ShowBalanceEvent(true));
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_page;
    }

    /**
     * Top carousel items, kept in the same order as list so a banner click position picks the
     * matching entry.
     */
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityGuangGao = new ArrayList<>();
    private FunctionAdapter adapter;
    private InformationAdapter advertisementAdapter;
    /**
     * Balance in currency units: getAccount divides the server's accblance by 100, e.g. "1234"
     * becomes 12.34. It stays null until the account query succeeds.
     */
    private Double balanceDouble;
    private IndustryinformationAdapter industryinformationAdapter;
    private AccountInfo accountInfo;
    private BroadcastInfo broadcastInfo;
    /**
     * Shortcut tiles built in initData; an adapter position indexes this list, and each tile's id
     * is its index in home_name.
     */
    private ArrayList<FunctionInfo> mFunctionList = new ArrayList<>();
    /**
     * Full URLs for the top carousel, rebuilt on each successful getDatas.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Full URLs of popup pictures, index-aligned with showItems so a popup banner position reads
     * the matching item.
     */
    private ArrayList<String> showlist = new ArrayList<>();

    /**
     * Icons indexed like displayList; the loop in initData reads only the first home_name.length
     * entries.
     */
    int[] imageInt = new int[]{R.mipmap.home_icon1, R.mipmap.home_collection, R.mipmap.home_bill, R.mipmap.car_renting, R.mipmap.cooperation, R.mipmap.drive, R.mipmap.pile_building, R.mipmap.substitution, R.mipmap.home_icon4, R.mipmap.home_icon9, R.mipmap
            .home_icon10, R.mipmap.home_bill, R.mipmap.home_collection, R.mipmap.home_money, R.mipmap.home_icon5};
    /**
     * Tile labels; their count bounds the loop that builds the shortcut grid, so an index beyond 8
     * cannot become a tile.
     */
    private String[] home_name = new String[]{"我要充电", "我的收藏", "我的订单", "买/租车", "合作咨询", "购买车险", "预约建桩", "维修保养", "联系客服"};
    private String[] home_name1 = new String[]{"我要充电", "我要停车", "常用站点", "路径规划", "联系客服", "我要租车", "抢险救助", "车辆保养", "绿色家园", "违章查询", "我的订单", "我的收藏", "我的账户", "联系客服"};

    /**
     * Starts the account query, registers for EventBus events, restores the home city and wires
     * the grids, banners and pull-to-refresh. getDatas reads cityName, so it must be set here
     * before any refresh runs.
     */
    @Override
    protected void initData() {
        getAccount();
        EventBus.getDefault().register(this);
        // With home_name's 9 labels, the true flags at indices 0, 1, 2 and 8 produce four tiles,
        // with ids 0, 1, 2 and 8.
        displayList = new boolean[]{true, true, true, false, false, false, false, false, true, false, false, false, false, false, true};
        boolean islist = true;
        // The stored row flagged as home supplies the saved city; if no row has that flag, islist
        // stays true and the button keeps the default label, while cityName keeps its field
        // default.
        DaoSession daoSession = App.getInstance().daoSession;
        List<SelectedCityInfo> selectedCityInfos = daoSession.getSelectedCityInfoDao().loadAll();
        if (selectedCityInfos.size() > 0) {
            for (SelectedCityInfo cityInfo : selectedCityInfos) {
                if (cityInfo.getIsHome()) {
                    cityName = cityInfo.getName();
                    bt_city.setText(cityName);
                    islist = false;
                }
            }
        }
        if (islist) {
            bt_city.setText("全国");
        }
        scroll_view.smoothScrollTo(0, 20);
        // Each tile keeps its index i as its id, so onItemChildClick branches on the original
        // index, not on the adapter position.
        for (int i = 0; i < home_name.length; i++) {
            if (displayList[i]) {
                mFunctionList.add(new FunctionInfo(home_name[i], i, imageInt[i], displayList[i]));
            }

        }
        adapter = new FunctionAdapter(getActivity(), R.layout.item_function);
        adapter.setData(mFunctionList);
        mGridView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        advertiseAdapter = new AdvertiseAdapter(getActivity(), R.layout.item_advertise);
        gvMiddle.setAdapter(advertiseAdapter);
        /*底部资讯*/
        industryinformationAdapter = new IndustryinformationAdapter(getContext(), dynamicsactivityNewS);
        gv_advertisement.setAdapter(industryinformationAdapter);
        // A news item with a null or empty link opens its picture full screen; otherwise the link
        // opens in EventActivity with the item's title.
        gv_advertisement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                BroadcastInfo.DynamicsActivity dynamicsActivity = dynamicsactivityNewS.get(position);
                if (dynamicsActivity.linkpath == null || dynamicsActivity.linkpath.equals("")) {
                    ArrayList<String> images = new ArrayList<>();
                    String photopath = dynamicsActivity.photopath;
                    images.add(photopath);
                    Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                    intent.putStringArrayListExtra("image_urls", images);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(App.getInstance(), EventActivity.class);
                    intent.putExtra("url", dynamicsActivity.linkpath);
                    intent.putExtra("title", dynamicsActivity.title);
                    startActivity(intent);
                }
            }
        });

        /*中间广告轮播图*/
        advertiseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                BroadcastInfo.DynamicsActivity dynamicsActivity = dynamicsactivityHenghu.get(position);
                if (dynamicsActivity.linkpath != null) {
                    Intent intent = new Intent(App.getInstance(), EventActivity.class);
                    intent.putExtra("url", dynamicsActivity.linkpath);
                    intent.putExtra("title", dynamicsActivity.title);
                    startActivity(intent);
                } else {
                    ArrayList<String> images = new ArrayList<>();
                    String photopath = dynamicsActivity.photopath;
                    images.add(photopath);
                    Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                    intent.putStringArrayListExtra("image_urls", images);
                    intent.putExtra("image_index", 0);
                    startActivity(intent);
                }
            }
        });


        mRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
            }
        });

        // Only pull-down refresh is used; each refresh reruns the carousel query, which ends the
        // refresh state when it answers.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                getDatas();
            }
        });
    }

    /**
     * 发送网络请求
     */
    @Override
    protected void getNetworkRequest() {
        // Loads the carousel data and the popup list; the account query already started from
        // initData.
        getDatas();
        GetShowBanner();
    }

    /**
     * 获取弹窗
     */
    private void GetShowBanner() {
        // Request body for the popup query: the session token, the seller number and type "1".
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        jsonObject.addProperty("sellerNo", HttpSocket.getSellerNo());
        jsonObject.addProperty("type", "1");
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("dynamicsActivityModel").setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                // Failure only logs and hides the wait progress, so no popup and no balance
                // reminder follow.
                Utils.out("获取弹窗失败", "");
                LoadUtils.dissmissWaitProgress();
            }

            @Override
            public void onPostResponse(String json) {
                try {
                    Utils.out("获取弹框成功", json);
                    Gson mGson = new Gson();
                    // A failReason other than 0 does nothing further; any exception from parsing
                    // or null fields is caught and printed.
                    databaea = mGson.fromJson(json.trim().toString(), new TypeToken<JsonShowBanner>() {
                    }.getType());
                    if (databaea.getFailReason() == 0) {
                        if (databaea.getDataList().size() == 0) {
                            // With no popup items, a worker thread waits one second and then asks
                            // the handler to run the balance check on its looper.
                            Thread thread = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(1000);
                                        Message message = new Message();
                                        message.what = 1;
                                        handlers.sendMessage(message);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            thread.start();
                        } else {
                            // Only items whose type is "TanChuangGuangGao" are kept; the host is
                            // prefixed to each image path, and showlist and showItems grow
                            // together so their indices match.
                            for (JsonShowBanner.DataListBean item : databaea.getDataList()) {
                                if (item.getTypeEnum().equals("TanChuangGuangGao")) {
                                    String Url = "http://" + HttpSocket.getHost() + item.getImageUrl();
                                    showlist.add(Url);
                                    showItems.add(item);
                                    popupTypeEnum = item.getTypeEnum();
                                }
                            }
                            // ShowBanner must run before initShowBanner, because it is what
                            // assigns banne from the dialog layout, and initShowBanner calls
                            // methods on banne straight away. With no popup item among the data,
                            // the balance check is sent as for an empty list.
                            if ("TanChuangGuangGao".equals(popupTypeEnum)) {
                                ShowBanner();
                                initShowBanner(showlist);
                            } else {
                                // Same one-second delayed balance check as the empty-list case,
                                // sent straight to the handler instead of from a worker thread.
                                handlers.sendEmptyMessageDelayed(1, 1000);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).star(socket);
    }


    /**
     * 获取账号
     */
    private void getAccount() {
        // Only the session token is sent; the answer fills balanceDouble and accountId for the
        // reminder dialog.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("queryAccountTwo").setContentJson(
                jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("账号列表失败", "");
                LoadUtils.dissmissWaitProgress();
            }

            @Override
            public void onPostResponse(String json) {
                try {
                    Utils.out("账号列表成功", json);
                    if (json != null) {
                        Gson gson = new Gson();
                        accountInfo = gson.fromJson(json, AccountInfo.class);
                        // failReason 0 fills the balance and account number; 40102 clears the
                        // stored user state and shows a dialog from DialogUtils; any other code
                        // only hides the wait progress.
                        if (accountInfo.failReason == 0) {
                            DecimalFormat decimalFormat = new DecimalFormat("######0.0#");
                            String accblance = accountInfo.accblance;
                            // The server amount is divided by 100, e.g. accblance "500" gives a
                            // balance of 5.0.
                            balanceDouble = Double.parseDouble(accblance) / 100;
                            for (AccountInfo.Accounts accounts : accountInfo.accounts) {
                                if (accounts.type.equals("ShouJiHao")) {
                                    accountId = accounts.account;
                                }
                            }
                        } else if (accountInfo.failReason == 40102) {
                            LoadUtils.dissmissWaitProgress();
                            UserUtils.clearUserStatus();
                            DialogUtils.show20Dialog(getActivity());
                        } else {
                            LoadUtils.dissmissWaitProgress();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).star(socket);
    }

    /**
     * 获取首页轮播图
     */
    private void getDatas() {
        // Requests all carousel, strip and news data for the chosen city and fills the three lists
        // that the banners and grids read.
        HttpSocket socket = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        // The default label from initData is sent as a fixed address value rather than as a city
        // name.
        if (cityName.equals("全国")) {
            jsonObject.addProperty("address", "中国");
        } else {
            jsonObject.addProperty("address", cityName);
        }
        socket.setInterfaceName("queryDynamicsActivity").setContentJson(jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                // A failure ends the refresh as unsuccessful and shows a toast; the lists keep
                // their earlier content.
                LoadUtils.dissmissWaitProgress();
                Utils.out("获首页轮播图失败", "");
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
                showToast("连接失败,请稍后再试!");
            }

            @Override
            public void onPostResponse(String json) {
                Utils.out("获首页轮播图成功", json);
                // mRefreshLayout is null once the view is gone, and so are the banners below.
                if (json != null && mRefreshLayout != null) {
                    if (!json.equals("")) {
                        Gson gson = new Gson();
                        broadcastInfo = gson.fromJson(json, BroadcastInfo.class);
                        if (broadcastInfo.failReason == 0) {
                            moneyRemindVal = broadcastInfo.moneyRemindVal;
                            ArrayList<String> listHenghu = new ArrayList<>();
                            if (broadcastInfo.carouselConfigLists != null && broadcastInfo.carouselConfigLists.size() > 0) {
                                for (BroadcastInfo.CarouselConfigList info : broadcastInfo.carouselConfigLists) {
                                    carouselConfigLists.add(info);
                                }
                            }
                            // Each list is cleared before refilling, so a refresh or a city change
                            // replaces the earlier entries instead of adding to them.
                            list.clear();
                            dynamicsactivityGuangGao.clear();
                            /*广告顶部轮播图*/
                            if (broadcastInfo.dynamicsactivityGuangGao != null && broadcastInfo.dynamicsactivityGuangGao.size() > 0) {
                                for (BroadcastInfo.DynamicsActivity info : broadcastInfo.dynamicsactivityGuangGao) {
                                    String imagePath = "http://" + HttpSocket.getHost() + info.photopath;
                                    info.photopath = imagePath;
                                    list.add(info.photopath);
                                    dynamicsactivityGuangGao.add(info);
                                }
                            }
                            /*中间横条图*/
                            dynamicsactivityHenghu.clear();
                            if (broadcastInfo.dynamicsactivityHenghu != null && broadcastInfo.dynamicsactivityHenghu.size() > 0) {
                                for (BroadcastInfo.DynamicsActivity info : broadcastInfo.dynamicsactivityHenghu) {
                                    info.photopath = "http://" + HttpSocket.getHost() + info.photopath;
                                    listHenghu.add(info.photopath);
                                    dynamicsactivityHenghu.add(info);
                                }
                            }
                            /*底部数据*/
                            dynamicsactivityNewS.clear();
                            if (broadcastInfo.dynamicsactivityNewS != null && broadcastInfo.dynamicsactivityNewS.size() > 0) {
                                for (BroadcastInfo.DynamicsActivity info : broadcastInfo.dynamicsactivityNewS) {
                                    info.photopath = "http://" + HttpSocket.getHost() + info.photopath;
                                    dynamicsactivityNewS.add(info);
                                    // The news adapter is notified on the UI thread once for each
                                    // added item.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            industryinformationAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                            // An empty list still reaches initBanner, which puts a placeholder in
                            // the banner.
                            initBanner(list);
                            advertiseAdapter.setData(dynamicsactivityHenghu);

                        }
                    }
                }
                // The refresh indicator is ended as successful after any response, even one with a
                // failReason or empty body.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        }).star(socket);
    }




    /**
     * Sets up the popup carousel on banne, so ShowBanner must have run first. An empty or null
     * list gets a single "resources" entry, and clicks are ignored while that placeholder is the
     * first entry.
     */
    private void initShowBanner(ArrayList<String> list) {
        ArrayList<String> stationImages = list;
        if (stationImages == null) {
            stationImages = new ArrayList<>();
        }
        if (stationImages.size() == 0) {
            stationImages.add("resources");
        }
        final ArrayList<String> finalStationImages = stationImages;
        // Auto-plays every 2000 ms with the default transition and indicator gravity 6.
        banne.setBannerStyle(1);
        banne.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path != null) {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path.toString(), imageView, ImageLoadUtils.getBannerNormalOptionsTwo());
                }

            }
        });

        banne.setImages(stationImages);
        banne.setBannerAnimation(Transformer.Default);
        banne.isAutoPlay(true);
        banne.setDelayTime(2000);
        banne.setIndicatorGravity(6);
        banne.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (finalStationImages.size() > 0 && !finalStationImages.get(0).equals("resources")) {
                    // position indexes the popup items, in the same order as the pictures. An
                    // empty link does nothing.
                    if (!showItems.get(position).getLinkUrl().equals("")) {
                        Intent intent = new Intent(App.getInstance(), EventActivity.class);
                        intent.putExtra("url", showItems.get(position).getLinkUrl());
                        intent.putExtra("title", showItems.get(position).getName());
                        startActivity(intent);
                    }
                }
            }
        });
        banne.start();
    }

    /**
     * Current city label; getDatas sends it as the address, and onCityEvent replaces it.
     */
    private String cityName = "全国";

    /**
     * 轮播图
     */
    private void initBanner(ArrayList<String> list) {
        ArrayList<String> stationImages = list;
        if (stationImages == null) {
            stationImages = new ArrayList<>();
        }
        if (stationImages.size() == 0) {
            stationImages.add("resources");
        }
        final ArrayList<String> finalStationImages = stationImages;
        bannerNotice.setBannerStyle(1);
        bannerNotice.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if (path != null) {
                    com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(path.toString(), imageView, ImageLoadUtils.getNormalOptions());
                }

            }
        });

        bannerNotice.setImages(stationImages);
        bannerNotice.setBannerAnimation(Transformer.Default);
        bannerNotice.isAutoPlay(true);
        bannerNotice.setDelayTime(3000);
        bannerNotice.setIndicatorGravity(6);
        bannerNotice.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (finalStationImages.size() > 0 && !finalStationImages.get(0).equals("resources")) {
                    BroadcastInfo.DynamicsActivity dynamicsActivity = dynamicsactivityGuangGao.get(position);
                    // A non-null link opens EventActivity; a null link opens the picture full
                    // screen at index 0.
                    if (dynamicsActivity.linkpath != null) {
                        Intent intent = new Intent(App.getInstance(), EventActivity.class);
                        intent.putExtra("url", dynamicsActivity.linkpath);
                        intent.putExtra("title", dynamicsActivity.title);
                        startActivity(intent);
                    } else {
                        ArrayList<String> images = new ArrayList<>();
                        String photopath = dynamicsActivity.photopath;
                        Utils.out("photopath", photopath);
                        images.add(photopath);
                        Intent intent = new Intent(App.getInstance(), LookBigPictureActivity.class);
                        intent.putStringArrayListExtra("image_urls", images);
                        intent.putExtra("image_index", 0);
                        startActivity(intent);
                    }


                }
            }
        });
        bannerNotice.start();
    }

    /**
     * Middle strip items, filled by getDatas and read by position in the strip's click listener.
     */
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityHenghu = new ArrayList<>();//横图
    /**
     * News items; the same list object backs the bottom grid's adapter, so it must be changed in
     * place, not replaced.
     */
    private ArrayList<BroadcastInfo.DynamicsActivity> dynamicsactivityNewS = new ArrayList<>();

    @Override
    @OnClick({R.id.tv_list_key, R.id.bt_city, R.id.iv_notice, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_list_key:
                startActivity(new Intent(App.getInstance(), SearchActivity.class));
                break;
            case R.id.bt_city:
                Intent intent = new Intent(App.getInstance(), CityPickerActivity.class);
                // The isHome flag marks the picker as started from here; onCityEvent acts only on
                // events whose area has isHome set.
                intent.putExtra("isHome", true);
                startActivity(intent);
                break;
            case R.id.iv_notice:
                // Opening the messages hides the unread marker that getMsg may have shown.
                view_read.setVisibility(View.GONE);
                startActivity(new Intent(App.getInstance(), MsgActivity.class));
                break;
            case R.id.ll_1:
            case R.id.ll_2:
            case R.id.ll_3:
            case R.id.ll_4:
                startActivity(new Intent(App.getInstance(), UnrealizedActivity.class));
                break;
        }
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        switch (childView.getId()) {
            case R.id.ll_function:
                FunctionInfo functionInfo = mFunctionList.get(position);
                if (functionInfo.getId() == 0) {//充电
                    EventBus.getDefault().post(new BackEvent(1));//前往充电页面
                } else if (functionInfo.getId() == 1) {//我的收藏
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), CollectionActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 2) {//我的订单
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), OrderActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 3) {//租车
                    if (App.getInstance().getToken() != null) {
                        Intent intent = new Intent(App.getInstance(), BuyorHireActivity.class);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 4) {//合作
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), CooperateActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 5) {//保险
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), InsuranceActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 6) {//建桩
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(getActivity(), PileBuildingActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 7) {
                    if (App.getInstance().getToken() == null) {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), MaintenanceActivity.class));
                    }
                } else if (functionInfo.getId() == 8) {
                    startActivity(new Intent(getActivity(), KfActivity.class));        //联系客服
                } else if (functionInfo.getId() == 10) {
                    startActivity(new Intent(getActivity(), UnrealizedActivity.class));
                } else if (functionInfo.getId() == 11) {
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), OrderActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }

                } else if (functionInfo.getId() == 13) {
                    if (App.getInstance().getToken() != null) {
                        startActivity(new Intent(App.getInstance(), MoneyActivity.class));
                    } else {
                        startActivity(new Intent(App.getInstance(), LoginActivity.class));
                    }
                } else if (functionInfo.getId() == 14) {
                    startActivity(new Intent(getActivity(), KfActivity.class));        //联系客服
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away, pairing with the register call in initData so
        // events stop reaching a fragment without views.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent event) {
        Areas info = event.getInfo();
        if (info.isHome) {
            bt_city.setText(info.name);
            cityName = info.name;
            DaoSession daoSession = App.getInstance().daoSession;
            List<SelectedCityInfo> selectedCityInfos = daoSession.getSelectedCityInfoDao().loadAll();
            if (selectedCityInfos.size() > 0) {
                for (SelectedCityInfo cityInfo : selectedCityInfos) {
                    if (cityInfo.getIsHome()) {
                        daoSession.delete(cityInfo);
                    }
                }
            }

            SelectedCityInfo selectedCityInfo = new SelectedCityInfo();
            selectedCityInfo.setX(info.y);
            selectedCityInfo.setY(info.x);
            selectedCityInfo.setIsHome(true);
            selectedCityInfo.setName(info.name);
            daoSession.insert(selectedCityInfo);
            getDatas();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        getMsg();
    }

    /**
     * Asks for the seller messages and shows the unread marker when at least one server message id
     * is missing from the local MessageDBInfo table; with an empty table, any message counts as
     * new.
     */
    private void getMsg() {
        HttpSocket socket = new HttpSocket();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        socket.star(socket.setInterfaceName("querySellerMessageTwo").setContentJson(
                jsonObject.toString()).setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("获取消息失败", "");
            }

            @Override
            public void onPostResponse(String json) {
                Utils.out("获取消息成功", json);
                if (json != null) {
                    try {
                        Gson gson = new Gson();
                        MessageInfo messageBean = gson.fromJson(json, MessageInfo.class);
                        if (messageBean.failReason == 0) {
                            ArrayList<MessageInfo.MessageReports> messageReports = messageBean.messageReports;
                            DaoSession daoSession = App.getInstance().daoSession;
                            List<MessageDBInfo> messageDBInfos = daoSession.getMessageDBInfoDao().loadAll();
                            if (messageDBInfos.size() > 0) {
                                if (messageReports != null && messageReports.size() > 0) {
                                    boolean isTrue;
                                    // Each report is compared with all stored ids; the first
                                    // report with no match shows the marker and ends the loop.
                                    for (MessageInfo.MessageReports messageReport : messageReports) {
                                        isTrue = false;
                                        for (MessageDBInfo messageDBInfo : messageDBInfos) {
                                            if (messageDBInfo.getMsgId().equals(messageReport.id)) {
                                                isTrue = true;
                                            }
                                        }
                                        if (!isTrue) {
                                            view_read.setVisibility(View.VISIBLE);
                                            break;
                                        }
                                    }
                                }
                            } else {
                                if (messageReports != null && messageReports.size() > 0) {
                                    view_read.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }));
    }

    /**
     * 自定义 Dialog
     *
     * @param context
     * @param view
     * @return
     */
    public Dialog getDialog(Context context, View view) {
        Dialog dialog = new Dialog(context, R.style.MyDialogStyle);//自定义样式主题
//        设置点击外部是否偶取消dialog(设返回键无效)
        dialog.setCancelable(false);
        dialog.setContentView(view);
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowBannerEvent(ShowBannerEvent showBannerEvent) {
        if (showBannerEvent.isShowBannerEvent()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (balanceDouble != null && moneyRemindVal != null) {
                        if (balanceDouble <= Double.parseDouble(moneyRemindVal)) {
                            GetMessage();
                        }
                    }
                }
            });

        }
    }

    /**
     * 显示弹窗Banner
     */
    private Dialog ShowBanner() {
        final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.view_dialog_showbanner, null);
        final Dialog mDialog = getDialog(getContext(), dialogView);
        mDialog.setContentView(dialogView);
        mDialog.setCancelable(false);
        ImageView iv_close = (ImageView) mDialog.findViewById(R.id.iv_close);
        banne = (Banner) mDialog.findViewById(R.id.banne);
        //////点击事件
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                EventBus.getDefault().post(new ShowBannerEvent(true));
            }
        });
        mDialog.show();
        return mDialog;
    }
}
