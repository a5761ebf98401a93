/*
 * Hosts the app's four bottom tabs and a draggable floating button that reflects the member's
 * charging state. initData registers for EventBus events, builds the floating button, fills a
 * pager with four child pages and opens page 1. If a token was stored, it also restores that token
 * and loads profile and charge status. Three methods send the same querMemberStatus request: two
 * only show or hide the floating button through handlers, while isCharge decides which screen the
 * scan button opens. The last response is kept in ChargindJson so that a tap on the button can
 * open ChargeActivity.
 */
package com.example.nzkjcdz.ui.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.base.fragment.BaseFragment;
import com.example.nzkjcdz.http.httpsocket.HttpSocket;
import com.example.nzkjcdz.ui.advisory.fragment.AdvisoryFragment;
import com.example.nzkjcdz.ui.community.fragment.CommunityFragment;
import com.example.nzkjcdz.ui.home.activity.LoginActivity;
import com.example.nzkjcdz.ui.home.bean.LoginInfo;
import com.example.nzkjcdz.ui.home.bean.PersonInfo;
import com.example.nzkjcdz.ui.home.event.BackEvent;
import com.example.nzkjcdz.ui.home.event.IsCharing;
import com.example.nzkjcdz.ui.home.event.LoginEvent;
import com.example.nzkjcdz.ui.home.util.SonnyJackDragView;
import com.example.nzkjcdz.ui.personal.event.RefreshMyEvent;
import com.example.nzkjcdz.ui.personal.fragment.MyFragment;
import com.example.nzkjcdz.ui.scan.activity.ChargeActivity;
import com.example.nzkjcdz.ui.scan.activity.ScanActivity;
import com.example.nzkjcdz.ui.scan.bean.WhetherIsChargeInfo;
import com.example.nzkjcdz.ui.service.fragment.ServiceFragment;
import com.example.nzkjcdz.ui.site.fragment.SiteListFragment1;
import com.example.nzkjcdz.utils.LoadUtils;
import com.example.nzkjcdz.utils.Md5Security;
import com.example.nzkjcdz.utils.SPUtils;
import com.example.nzkjcdz.utils.UserUtils;
import com.example.nzkjcdz.utils.Utils;
import com.example.nzkjcdz.view.NoScrollViewPager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Page indexes used by onClick and onBackEvent follow the order in which initData adds pages: 0
 * home page, 1 site list, 2 community, 3 personal.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.rb_community)
    RadioButton rb_community;
    @BindView(R.id.rb_service)
    RadioButton rb_service;
    @BindView(R.id.rb_home)
    RadioButton rb_home;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.ll_service)
    LinearLayout ll_service;
    @BindView(R.id.ll_community)
    LinearLayout ll_community;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_personal)
    LinearLayout ll_personal;
    /**
     * Each child page is created once with this fragment, and the adapter hands back these same
     * instances.
     */
    private HomePageFragment homePageFragment = new HomePageFragment();
    private SiteListFragment1 siteListFragment = new SiteListFragment1();
    private ServiceFragment serviceFragment = new ServiceFragment();
    private CommunityFragment communityFragment = new CommunityFragment();
    private MyFragment myFragment = new MyFragment();
    private AdvisoryFragment advisoryFragment = new AdvisoryFragment();
    private ArrayList<BaseFragment> arrayList = new ArrayList<BaseFragment>();

    /**
     * Set only by login and read by saveUserData, so login must assign it before saveUserData
     * runs.
     */
    private LoginInfo mLoginInfo;
    private SonnyJackDragView mSonnyJackDragView;
    /**
     * Created by GetBall, and shown or hidden by handlers and by onEventMainThread, so GetBall has
     * to run before either of them.
     */
    private ImageView imageView;
    private WhetherIsChargeInfo chargeInfo;
    /**
     * Raw body of the latest querMemberStatus response from getIsCharging or IsCharging; the
     * floating button's click listener parses it again when tapped.
     */
    private String ChargindJson;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroyView; EventBus rejects registering the same
        // subscriber twice without that unregister.
        EventBus.getDefault().register(this);
        // Runs first so that imageView exists before any status response or IsCharing event can
        // reach it.
        GetBall();
        // With paging disabled, pages change here only through the setCurrentItem calls below and
        // in the click and event handlers.
        mViewPager.setPagingEnabled(false);
        // A limit of 4 covers all the neighbours of any page among four, so no page is torn down
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(4);
        arrayList.add(homePageFragment);
        rb_service.setText("找桩");

        // Tells the site list page to start in its list mode rather than map mode.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMap", false);
        siteListFragment.setArguments(bundle);

        arrayList.add(siteListFragment);
        arrayList.add(communityFragment);
        arrayList.add(myFragment);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), arrayList));
        // Opens on the site list page, the same page the rb_service tab selects.
        mViewPager.setCurrentItem(1);
        SPUtils.getSharedStringData(App.getInstance(), "account");
        SPUtils.getSharedStringData(App.getInstance(), "passWord");
        String token = SPUtils.getSharedStringData(App.getInstance(), "token");
        Utils.out("RefreshMyEvent---token", TextUtils.isEmpty(token) ? "" : "******");
        // Session restore runs only when a non-empty token was saved earlier. Profile, charge
        // status and a refresh of the personal page all depend on the token that is set in App
        // first.
        if (!TextUtils.isEmpty(token)) {
            App.getInstance().setToken(token);
            getMemberInfo();
            getIsCharging();
            EventBus.getDefault().post(new RefreshMyEvent(true));
        }

    }

    /**
     * A message with what 1 shows the floating button and what 2 hides it; any other value is
     * ignored. The network callbacks send messages here instead of changing the view themselves.
     */
    private Handler handlers = new Handler() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                imageView.setVisibility(android.view.View.VISIBLE);
            } else if (msg.what == 2) {
                if (imageView != null) {
                    imageView.setVisibility(android.view.View.GONE);
                }
            }
        }
    };

    /**
     * Asks the server for the member's charge status and only updates the floating button. A
     * failure is logged, and a failReason other than 0 or a status other than Free or Charging
     * leaves the button as it was.
     */
    private void getIsCharging() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("querMemberStatus")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取悬浮球失败", "");

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获取悬浮球成功！", json);
                        // Stored before parsing so that a tap on the button opens ChargeActivity
                        // using this latest response.
                        ChargindJson = json;
                        chargeInfo = new Gson().fromJson(json, WhetherIsChargeInfo.class);
                        if (chargeInfo.failReason == 0) {
                            if (chargeInfo.chargeStatus.equals("Free")) {
                                Utils.out("是否充电：", "没有充电");

                                Message message = new Message();
                                message.what = 2;
                                handlers.sendMessage(message);
                            }
                            else if (chargeInfo.chargeStatus.equals("Charging")) {
                                Message message = new Message();
                                message.what = 1;
                                handlers.sendMessage(message);

                            }
                        }
                    }
                })
                .star(socket);
    }

    /**
     * Builds the floating button hidden. A tap re-reads ChargindJson and opens ChargeActivity only
     * while the status there is Charging, passing busId, pileno and gunno lists built from
     * billlist. For example, two bills give three lists of two entries each, where index k of
     * every list belongs to the k-th bill.
     */
    private void GetBall() {
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setImageResource(R.mipmap.details);
        imageView.setVisibility(View.GONE);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WhetherIsChargeInfo chargeInfo = new Gson().fromJson(ChargindJson, WhetherIsChargeInfo.class);
                if (chargeInfo.chargeStatus.equals("Charging")) {
                    Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                    ArrayList<String> busidList = new ArrayList<>();
                    ArrayList<String> pilenoList = new ArrayList<>();
                    ArrayList<String> gunnoList = new ArrayList<>();
                    ArrayList<WhetherIsChargeInfo.BillRunBindInfoS> billlist = chargeInfo.billlist;
                    for (WhetherIsChargeInfo.BillRunBindInfoS bean : billlist) {
                        busidList.add(bean.busid);
                        pilenoList.add(bean.pileno);
                        gunnoList.add(bean.gunno);
                    }
                    intent.putStringArrayListExtra("busId", busidList);
                    intent.putStringArrayListExtra("pileno", pilenoList);
                    intent.putStringArrayListExtra("gunno", gunnoList);
                    startActivity(intent);
                }

            }
        });
        // Attaches the button to the host activity at left 0 and top 800 with size 180, without
        // snapping to an edge, so getActivity must already be available here.
        mSonnyJackDragView = new SonnyJackDragView.Builder()
                .setActivity(getActivity())
                .setDefaultLeft(0)
                .setDefaultTop(800)
                .setNeedNearEdge(false)
                .setSize(180)
                .setView(imageView)
                .build();
    }

    /**
     * Each bottom tab has both a RadioButton and its LinearLayout wired in, and both go to the
     * same case, so tapping either one acts the same way.
     */
    @OnClick({R.id.rb_home, R.id.rb_service, R.id.rb_community, R.id.iv_scan, R.id.rb_personal,R.id.ll_personal,R.id.ll_community,R.id.ll_service,R.id.ll_home})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_community:
            case R.id.ll_community:
                // Checks are set by hand on all four buttons so that exactly one tab appears
                // selected.
                rb_community.setChecked(true);
                rb_service.setChecked(false);
                rb_personal.setChecked(false);
                rb_home.setChecked(false);
                mViewPager.setCurrentItem(2);
                // Every tab switch checks charge status again, so the floating button follows
                // changes made while another page was shown.
                IsCharging();
                break;
            case R.id.ll_home:
            case R.id.rb_home:
                rb_home.setChecked(true);
                rb_community.setChecked(false);
                rb_personal.setChecked(false);
                rb_service.setChecked(false);
                mViewPager.setCurrentItem(0);
                IsCharging();

                break;
            case R.id.ll_service:
            case R.id.rb_service:
                rb_service.setChecked(true);
                rb_community.setChecked(false);
                rb_personal.setChecked(false);
                rb_home.setChecked(false);
                mViewPager.setCurrentItem(1);
                IsCharging();
                break;
            case R.id.iv_scan:
                // Only a null token sends the user to login; any other token goes on to the server
                // check, which decides between scanning and the charging screen.
                if (App.getInstance().getToken() != null) {
                    isCharge();
                } else {
                    startActivity(new Intent(App.getInstance(), LoginActivity.class));
                }
                break;
            case R.id.rb_personal:
            case R.id.ll_personal:
                rb_service.setChecked(false);
                rb_community.setChecked(false);
                rb_home.setChecked(false);
                rb_personal.setChecked(true);
                mViewPager.setCurrentItem(3);
                IsCharging();
                // The personal page also gets a RefreshMyEvent so it reloads its data each time it
                // is opened.
                EventBus.getDefault().post(new RefreshMyEvent(true));
        }
    }

    /**
     * Sends the same request and does the same handling as getIsCharging. It is used after tab
     * switches, while getIsCharging runs at start-up and on IsCharing events.
     */
    private void IsCharging() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("querMemberStatus")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("获取悬浮球失败", "");

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获取悬浮球成功！", json);
                        ChargindJson = json;
                        chargeInfo = new Gson().fromJson(json, WhetherIsChargeInfo.class);
                        if (chargeInfo.failReason == 0) {
                            if (chargeInfo.chargeStatus.equals("Free")) {
                                Utils.out("是否充电：", "没有充电");

                                Message message = new Message();
                                message.what = 2;
                                handlers.sendMessage(message);
                            } else if (chargeInfo.chargeStatus.equals("Charging")) {
                                Message message = new Message();
                                message.what = 1;
                                handlers.sendMessage(message);


                            }
                        }
                    }
                })
                .star(socket);
    }

    /**
     * Routes the scan button by live charge status: Free and Offline open ScanActivity, and
     * Charging opens ChargeActivity with per-bill lists built as in GetBall. A failReason of 40102
     * clears the stored user status; any other non-zero value shows a toast. The wait dialog is
     * dismissed on both success and failure.
     */
    private void isCharge() {
        LoadUtils.showWaitProgress(getActivity(), "");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("querMemberStatus")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        LoadUtils.dissmissWaitProgress();
                        Utils.out("获取用户状态失败", "");
                        showToast("连接失败,请稍后再试!");

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("获取会员充电状态成功", json);
                        LoadUtils.dissmissWaitProgress();
                        // This local copy shadows the field, so the status checked here does not
                        // change chargeInfo or ChargindJson.
                        WhetherIsChargeInfo chargeInfo = new Gson().fromJson(json, WhetherIsChargeInfo.class);
                        if (chargeInfo.failReason == 0) {
                            if (chargeInfo.chargeStatus.equals("Free")) {
                                startActivity(new Intent(App.getInstance(), ScanActivity.class));
                            } else if (chargeInfo.chargeStatus.equals("Charging")) {
                                Intent intent = new Intent(App.getInstance(), ChargeActivity.class);
                                ArrayList<String> busidList = new ArrayList<>();
                                ArrayList<String> pilenoList = new ArrayList<>();
                                ArrayList<String> gunnoList = new ArrayList<>();
                                ArrayList<WhetherIsChargeInfo.BillRunBindInfoS> billlist = chargeInfo.billlist;
                                for (WhetherIsChargeInfo.BillRunBindInfoS bean : billlist) {
                                    busidList.add(bean.busid);
                                    pilenoList.add(bean.pileno);
                                    gunnoList.add(bean.gunno);
                                }
                                intent.putStringArrayListExtra("busId", busidList);
                                intent.putStringArrayListExtra("pileno", pilenoList);
                                intent.putStringArrayListExtra("gunno", gunnoList);
                                startActivity(intent);
                            } else if (chargeInfo.chargeStatus.equals("Offline")) {
                                startActivity(new Intent(App.getInstance(), ScanActivity.class));
                            }
                        } else {
                            if (chargeInfo.failReason == 40102) {
                                UserUtils.clearUserStatus();
                            } else {
                                showToast("请求失败,请稍后再试!");
                            }

                        }

                    }
                })
                .star(socket);
    }

    //获取用户个人信息
    private void getMemberInfo() {
        // Reads failReason with JSONObject first and maps the body to PersonInfo only when it is
        // 0. A missing key or malformed body throws, and the catch block only prints it.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("token", App.getInstance().getToken());
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("getMemberInfo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {
                        Utils.out("用户信息失败", "");

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("用户信息", json);
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int failReason = jsonObject.getInt("failReason");
                                if (failReason == 0) {
                                    Gson gson = new Gson();
                                    PersonInfo personInfo = gson.fromJson(json, PersonInfo.class);
                                    personInfo.icon = "http://" + HttpSocket.getHost() + personInfo.icon;
                                    App.getInstance().setPersonInfo(personInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                })
                .star(socket);
    }

    //登录
    private void login(String account, String passWord) {
        // The password is sent as its MD5 digest and not as the raw text, along with memberNo and
        // a clientFlag of 1.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("clientFlag", "1");
        jsonObject.addProperty("password", Md5Security.getMD5(passWord));
        jsonObject.addProperty("memberNo", account);
        HttpSocket socket = new HttpSocket();
        socket.setInterfaceName("loginTwo")
                .setContentJson(jsonObject.toString())
                .setPostCallback(new HttpSocket.SocketPostCallback() {
                    @Override
                    public void onPostFailure() {

                    }

                    @Override
                    public void onPostResponse(String json) {
                        Utils.out("登录结果", json);
                        if (json != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                int failReason = jsonObject.getInt("failReason");
                                if (failReason == 0) {
                                    Gson gson = new Gson();
                                    // Must be assigned before saveUserData, which reads the token
                                    // and login details from mLoginInfo.
                                    mLoginInfo = gson.fromJson(json, LoginInfo.class);
                                    mLoginInfo.photoPath = "http://" + HttpSocket.getHost() + mLoginInfo.photoPath;
                                    saveUserData(account, passWord);
                                    // Sent only after the session has been saved, so subscribers
                                    // that react to LoginEvent can already read the new token from
                                    // App.
                                    EventBus.getDefault().post(new LoginEvent(true));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                })
                .star(socket);
    }

    private void saveUserData(String uName, String password) {

        // Makes the new session active in App right away, and also writes the account values to
        // shared preferences.
        App.getInstance().setLoginInfo(mLoginInfo);
        App.getInstance().setToken(mLoginInfo.token);
        SPUtils.setSharedStringData(App.getInstance(), "userName", uName);
        SPUtils.setSharedStringData(App.getInstance(), "pasaccountsWord", password);
        SPUtils.setSharedStringData(App.getInstance(), "", uName);
    }


    /**
     * Returns the shared list's fragments by index, so pager positions match the order used in
     * initData.
     */
    public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> list;

        public MyFragmentPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public BaseFragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in onDestroyView rather than onDestroy, so events stop once the bound views
        // are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it changes checked states and the pager. Only items 0
     * and 1 are handled, and unlike a tab tap this does not recheck charge status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(BackEvent backEvent) {
        if (backEvent.getItem() == 0) {
            rb_home.setChecked(true);
            rb_community.setChecked(false);
            rb_personal.setChecked(false);
            rb_service.setChecked(false);
            mViewPager.setCurrentItem(0);
        } else if (backEvent.getItem() == 1) {
            rb_service.setChecked(true);
            rb_community.setChecked(false);
            rb_personal.setChecked(false);
            rb_home.setChecked(false);
            mViewPager.setCurrentItem(1);
        }
    }


    /**
     * Without a threadMode, EventBus delivers on the posting thread. A message of 0 hides the
     * button directly, 1 queries the server again, and any other value is ignored.
     */
    @Subscribe
    public void onEventMainThread(IsCharing isCharing) {
        if (isCharing.getMsg().equals("0")) {
            imageView.setVisibility(View.GONE);
        }
        if (isCharing.getMsg().equals("1")) {
            getIsCharging();
        }
    }
}
